package unnamed;

/** A profile that a history panel's menu offers ({@link HistoryPanel#buildMenu}): its name, the text shown, and the source it sets. */
public class Record2 {
	private String name;
	private String type;
	private String source;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}
}
