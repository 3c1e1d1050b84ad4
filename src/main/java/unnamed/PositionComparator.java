/*
 * Orders list items by weight, higher first, and then by position, lower first. While the note
 * tree panel is live, position takes precedence instead.
 */
package unnamed;

import java.util.Comparator;

class PositionComparator implements Comparator<ListItem> {
	final SearchFrame owner;

	PositionComparator(SearchFrame owner) {
		this.owner = owner;
	}

	@Override
	public int compare(ListItem one, ListItem two) {
		// When live, no check returns early, so the last check that fires sets the result. For
		// example, weights 3 and 1 with positions 5 and 2 give -1 normally but 1 when live.
		boolean testPositions = NoteTreePanel.isLive();

		double oneVal = one.getWeight();
		double twoVal = two.getWeight();

		double thisVal = one.getPosition();
		double anotherVal = two.getPosition();

		int value = 0;

		// Unless live, the first decisive check wins: higher weight first,
		// then lower position first.
		if(oneVal > twoVal) {
			value = -1;
			if(!testPositions)
				return value;
		}
		if(twoVal > oneVal) {
			value = 1;
			if(!testPositions)
				return value;
		}

		if(thisVal > anotherVal) {
			value = 1;
			if(!testPositions)
				return value;
		}
		if(anotherVal > thisVal) {
			value = -1;
		}

		return value;
	}
}
