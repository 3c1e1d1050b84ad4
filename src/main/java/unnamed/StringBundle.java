package unnamed;

/** An entry of the version record ({@link VersionInfo}): its name, its value and its description, by which it is found. */
public class StringBundle {
	private String name;
	private String value;
	private String description;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
