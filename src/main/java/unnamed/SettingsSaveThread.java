package unnamed;

import javax.swing.SwingUtilities;

/** Writes the client's settings once a settings page closes; an error is told over the page's window. */
class SettingsSaveThread extends Thread {
	final SettingsPanel panel;

	SettingsSaveThread(SettingsPanel panel) {
		this.panel = panel;
	}

	@Override
	public void run() {
		try {
			AppContext.getInstance().writeSettings();
		} catch (Exception e) {
			panel.errorMessage = String.valueOf(e);
			SwingUtilities.invokeLater(new ErrorDialogTask(this));
		}
	}
}
