package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

/** A click on an item of the popup's list selects it and takes it. */
class ListClickListener extends MouseAdapter {
	final AutoCompleteDialog owner;

	ListClickListener(AutoCompleteDialog owner) {
		this.owner = owner;
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		if (!SwingUtilities.isLeftMouseButton(e)) {
			return;
		}
		int index = owner.list.locationToIndex(e.getPoint());
		if (index > -1) {
			owner.list.setSelectedIndex(index);
			owner.openItem(owner.listModel.getElementAt(index));
		}
	}
}
