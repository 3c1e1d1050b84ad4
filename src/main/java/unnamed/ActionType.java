package unnamed;

/** The type of an {@code Action2}: its name. */
public class ActionType {
	private final String name;

	public ActionType(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
