/*
 * Handles a check box toggle by storing its selection as the "remember" preference, saving
 * settings and refreshing the view, and sometimes clearing the settings panel's token afterwards.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

import support.GuardException;

class CheckBoxActionListener2 implements ActionListener {

	final JCheckBox checkBox;
	final SettingsPanel2 owner;
	
	CheckBoxActionListener2(SettingsPanel2 owner,JCheckBox checkBox) {
		this.owner = owner;
		this.checkBox = checkBox;
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {
		boolean state = checkBox.isSelected();
		String value = SettingsPanel2.getToken();
		// The preference is set before saveSettings so the saved settings include the new flag,
		// and Helpers.refresh runs only after both.
		AppContext.getInstance().getPreferences().setRemember(state);
		AppContext.getInstance().saveSettings();
		Helpers.refresh();
		if (GuardException.level() != 0)
			SettingsPanel2.setToken("");
	}
}
