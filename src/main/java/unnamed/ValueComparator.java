package unnamed;

import java.util.Comparator;

/** Orders the popup's items by how well they match the filter, then latest chosen first. */
class ValueComparator implements Comparator<ListItem> {
	final AutoCompleteDialog owner;

	ValueComparator(AutoCompleteDialog owner) {
		this.owner = owner;
	}

	@Override
	public int compare(ListItem a, ListItem b) {
		int byWeight = Integer.compare(b.getWeight(), a.getWeight());
		return byWeight != 0 ? byWeight : Integer.compare(a.getPosition(), b.getPosition());
	}
}
