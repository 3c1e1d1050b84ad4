/*
 * Copies the check box's current state into the current profile's visible setting, then saves the
 * settings, so each click is stored at once. The value is set before saveSettings so that the save
 * includes it.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

class SettingToggleListener implements ActionListener {

    final JCheckBox checkBox;
    final MailSettingsPanel sidebar;

    SettingToggleListener(MailSettingsPanel sidebar, JCheckBox checkBox) {
        this.sidebar = sidebar;
        this.checkBox = checkBox;
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        AppContext.getInstance().getProfile().setVisible(checkBox.isSelected());
        AppContext.getInstance().saveSettings();
    }
}
