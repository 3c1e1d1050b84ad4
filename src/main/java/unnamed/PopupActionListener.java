package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The saved session menu's item: closes the popup. */
class PopupActionListener implements ActionListener {
	final NodePopupMenu owner;

	PopupActionListener(NodePopupMenu owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		owner.listener.closePopup();
	}
}
