package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;

/** The background page's check box: keeps its state in the client's settings. */
class ToggleItemListener implements ItemListener {
	final PathSettingsPanel owner;
	final Flags5 settings;
	final JCheckBox checkBox;

	ToggleItemListener(PathSettingsPanel owner, Flags5 settings, JCheckBox checkBox) {
		this.owner = owner;
		this.settings = settings;
		this.checkBox = checkBox;
	}

	@Override
	public void itemStateChanged(ItemEvent e) {
		settings.setMarked(checkBox.isSelected());
		AppContext.getInstance().saveSettings();
	}
}
