package unnamed;

/** Goes back to the folder before in the file browser's history: the open one leaves the history. */
class OpenTarget implements Runnable {
	final HistoryBackListener owner;
	final String path;

	OpenTarget(HistoryBackListener owner, String path) {
		this.owner = owner;
		this.path = path;
	}

	@Override
	public void run() {
		FileBrowserPanel2 panel = owner.panel;
		panel.history.remove(panel.history.size() - 1);
		panel.loadPathAsync(path, false, true);
	}
}
