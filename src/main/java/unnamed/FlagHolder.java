package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/** A click on a stats list header's name column sorts by it ({@link ItemPanel3#LEVEL_HIGH}). */
class FlagHolder extends MouseAdapter {
	final ItemPanel3 owner;

	FlagHolder(ItemPanel3 owner) {
		this.owner = owner;
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		owner.select(ItemPanel3.LEVEL_HIGH);
	}
}
