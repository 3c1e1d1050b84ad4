package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/** The background page's count box: keeps the number chosen in the client's settings. */
class SettingItemListener implements ItemListener {
	final PathSettingsPanel owner;

	SettingItemListener(PathSettingsPanel owner) {
		this.owner = owner;
	}

	@Override
	public void itemStateChanged(ItemEvent e) {
		if (e.getStateChange() == ItemEvent.SELECTED) {
			AppContext.getInstance().getSettings().setStyle((Integer) e.getItem());
			AppContext.getInstance().saveSettings();
		}
	}
}
