/*
 * On each action, copies the check box state into the settings' option flag and saves the settings
 * at once.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OptionToggleListener implements ActionListener {

	final NoteTreePanel options;

	OptionToggleListener(NoteTreePanel options) {
		this.options = options;
	}

	@Override
	public void actionPerformed(ActionEvent a) {
		AppContext.getInstance().getSettings().setOptionEnabled(options.checkBox.isSelected());
		AppContext.getInstance().saveSettings();
	}
}
