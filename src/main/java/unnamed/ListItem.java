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

	public ListItem(String label, String title) {
		this.label = label;
		this.title = title;
	}

	public String getTitle() {
		return title;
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

	@Override
	public String toString() {
		return title;
	}
}
