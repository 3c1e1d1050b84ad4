package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import com.ActionButton;

/** A history panel's profile button: shows the panel's menu of profiles below it, or closes the menu where it was open. */
class PopupActionListener3 implements ActionListener {
	final HistoryPanel owner;
	final PopupVisibilityTracker state;
	final ActionButton anchor;

	PopupActionListener3(HistoryPanel owner, PopupVisibilityTracker state, ActionButton anchor) {
		this.owner = owner;
		this.state = state;
		this.anchor = anchor;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if (!state.isPopupVisible()) {
			owner.buildMenu().show(anchor, 2, anchor.getHeight());
			return;
		}
		owner.popupMenu.setVisible(false);
	}
}
