package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/** A row of a stats list, not its header, shows in its active colour while the pointer is over it. */
class HoverListener extends MouseAdapter {
	final ItemPanel3 owner;
	final boolean header;

	HoverListener(ItemPanel3 owner, boolean header) {
		this.owner = owner;
		this.header = header;
	}

	@Override
	public void mouseEntered(MouseEvent e) {
		if (!header) {
			owner.active = true;
			owner.refresh();
		}
	}

	@Override
	public void mouseExited(MouseEvent e) {
		if (!header) {
			owner.active = false;
			owner.refresh();
		}
	}
}
