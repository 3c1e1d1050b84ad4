package unnamed;

/** A name that a whois query looks up; the query marks it selected when the server knows it. */
public class NamedFlag {
	final String name;
	boolean selected;

	public NamedFlag(String name) {
		this.name = name;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}
