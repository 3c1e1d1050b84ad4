package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/** A press in the quick-connect box closes its history. */
class MousePressAdapter extends MouseAdapter {
	final SearchBox owner;

	MousePressAdapter(SearchBox owner) {
		this.owner = owner;
	}

	@Override
	public void mousePressed(MouseEvent e) {
		owner.popupMenu.setVisible(false);
	}
}
