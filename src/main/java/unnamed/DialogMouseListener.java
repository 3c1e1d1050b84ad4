package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/** A double click on the selection dialog's table takes the item clicked. */
class DialogMouseListener extends MouseAdapter {
	final SelectionDialog owner;

	DialogMouseListener(SelectionDialog owner) {
		this.owner = owner;
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		if (e.getClickCount() == 2) {
			owner.confirm();
		}
	}
}
