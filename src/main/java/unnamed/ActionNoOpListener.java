package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The command bar's menu button does nothing on its own action: the menu opens on its release ({@link PopupToggleListener}). */
class ActionNoOpListener implements ActionListener {
	final AutoCompletePanel owner;

	ActionNoOpListener(AutoCompletePanel owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
	}
}
