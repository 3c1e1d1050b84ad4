/*
 * On an action, clears the frame's message and starts its asynchronous refresh, then asks for an
 * update prompt when the settings report a version or a build of zero.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FilterClearListener implements ActionListener {
	final UpdaterFrame filter;

	FilterClearListener(UpdaterFrame filter) {
		this.filter = filter;
	}

	@Override
	public void actionPerformed(ActionEvent a) {
		filter.onMessage("");
		filter.refreshAsync();
		if (filter.settings.getVersion() == 0 || filter.settings.getBuild() == 0) {
			filter.promptUpdate(true);
		}
	}
}
