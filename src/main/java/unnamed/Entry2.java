package unnamed;

/** A group of the settings, known by its id. */
public class Entry2 {
	private String id;

	public String getId() {
		return id;
	}
}
