package unnamed;

/**
 * An item of a saved profile. It stands in no file; it is written from the profile that reads and
 * writes its fields ({@code ProfileSettings2}) and from {@code CollatorComparator6}, which orders
 * items by their name.
 */
public class ItemRecord2 {
	int id;
	String name;
	int level;
	String path;
	int version;
	String value;
	int order;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public int getVersion() {
		return version;
	}

	public void setVersion(int version) {
		this.version = version;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public int getOrder() {
		return order;
	}

	public void setOrder(int order) {
		this.order = order;
	}
}
