package unnamed;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/** Lays the popup's list out again as its size changes, its columns with it. */
class ListResizeListener extends ComponentAdapter {
	final AutoCompleteDialog owner;

	ListResizeListener(AutoCompleteDialog owner) {
		this.owner = owner;
	}

	@Override
	public void componentResized(ComponentEvent e) {
		owner.list.revalidate();
		owner.list.repaint();
	}
}
