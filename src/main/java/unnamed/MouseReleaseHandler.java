package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/** A click on a stats list header's detail column sorts by it ({@link ItemPanel3#LEVEL_LOW}). */
class MouseReleaseHandler extends MouseAdapter {
	final ItemPanel3 owner;

	MouseReleaseHandler(ItemPanel3 owner) {
		this.owner = owner;
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		owner.select(ItemPanel3.LEVEL_LOW);
	}
}
