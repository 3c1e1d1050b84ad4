package unnamed;

/** Lists the recent files panel's files again once the client's state has changed, on the event thread. */
class StateChangeTask implements Runnable {
	final FileBrowserPanel panel;
	final BaseSettings settings;

	StateChangeTask(FileBrowserPanel panel, BaseSettings settings) {
		this.panel = panel;
		this.settings = settings;
	}

	@Override
	public void run() {
		panel.refresh();
	}
}
