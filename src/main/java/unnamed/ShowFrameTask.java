/*
 * Refreshes the app context, centres its frame on the main window, then shows it.
 */
package unnamed;

class ShowFrameTask implements Runnable {

	ShowFrameTask(UpdateManager manager) {
		owner = manager;
	}

	@Override
	public void run() {

		AppContext.getInstance().refresh();

		AppContext.getInstance().getFrame()
				.setLocationRelativeTo(AppContext.getInstance().getMainWindow());

		AppContext.getInstance().show();
	}

	final UpdateManager owner;
}
