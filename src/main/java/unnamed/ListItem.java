package unnamed;

/**
 * One remembered entry of a list (a line, a command, a path): its title, and the weight and
 * position by which a filter orders it.
 */
public class ListItem {
	String label;
	String title;
	int weight;
	int position;
	/** When it was last chosen. */
	long timestamp;
	/** Whether the filter found it (a match is marked). */
	boolean selected;
	javax.swing.Icon icon;
	/** The remote folder entry that it names, for a path. */
	PathEntry parent;

	/** A blank entry: the settings read the remembered ones back through this and the setters. */
	public ListItem() {
		this("", "");
	}

	public ListItem(String label, String title) {
		this.label = label;
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public javax.swing.Icon getIcon() {
		return icon;
	}

	public void setIcon(javax.swing.Icon icon) {
		this.icon = icon;
	}

	public PathEntry getParent() {
		return parent;
	}

	public void setParent(PathEntry parent) {
		this.parent = parent;
	}

	public int getWeight() {
		return weight;
	}

	public void setWeight(int weight) {
		this.weight = weight;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	@Override
	public String toString() {
		return title;
	}
}
