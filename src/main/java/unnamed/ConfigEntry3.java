package unnamed;

/** A record of a context list's rows ({@link Row}): its priority (the row's id), name and description, and the settings it belongs to. */
public class ConfigEntry3 {
	private final int priority;
	private final String name;
	private final String description;
	private final Settings owner;

	public ConfigEntry3(int priority, String name, String description, Settings owner) {
		this.priority = priority;
		this.name = name;
		this.description = description;
		this.owner = owner;
	}

	public int getPriority() {
		return priority;
	}

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

	public Settings getOwner() {
		return owner;
	}
}
