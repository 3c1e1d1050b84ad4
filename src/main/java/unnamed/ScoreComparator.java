package unnamed;

import java.util.Comparator;

/** Orders the popup's items by how well they match the filter, then by title. */
class ScoreComparator implements Comparator<ListItem> {
	final AutoCompleteDialog owner;

	ScoreComparator(AutoCompleteDialog owner) {
		this.owner = owner;
	}

	@Override
	public int compare(ListItem a, ListItem b) {
		int byWeight = Integer.compare(b.getWeight(), a.getWeight());
		return byWeight != 0 ? byWeight : a.getTitle().compareToIgnoreCase(b.getTitle());
	}
}
