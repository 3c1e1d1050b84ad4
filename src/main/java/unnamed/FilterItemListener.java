package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/** Lists the recent files panel's files again when another filter is chosen. */
class FilterItemListener implements ItemListener {
	final FileBrowserPanel panel;

	FilterItemListener(FileBrowserPanel panel) {
		this.panel = panel;
	}

	@Override
	public void itemStateChanged(ItemEvent e) {
		if (e.getStateChange() == ItemEvent.SELECTED) {
			panel.refresh();
		}
	}
}
