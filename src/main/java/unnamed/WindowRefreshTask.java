package unnamed;

/** Paints the client's main window again once the background page has chosen an image. */
class WindowRefreshTask implements Runnable {
	final PathSettingsPanel owner;

	WindowRefreshTask(PathSettingsPanel owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		MainWindow2 window = AppContext.getInstance().getMainWindow();
		if (window != null) {
			window.refresh();
		}
	}
}
