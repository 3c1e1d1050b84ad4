package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The footer's button: forgets every remembered item, and shows the popup emptied. */
class ClearAllListener implements ActionListener {
	final AutoCompleteDialog owner;

	ClearAllListener(AutoCompleteDialog owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		owner.getAllItems().getItems().clear();
		AppContext.getInstance().saveSettings();
		owner.refreshItems();
		owner.showPopup();
	}
}
