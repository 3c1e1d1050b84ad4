package unnamed;

/**
 * A job of the main panel ({@link MainPanel}) on a document of a main window, which the window gives
 * ({@link MainWindow2#connectAction} and the others): connecting its host, under the host's saved
 * session, disconnecting it, closing its tab, or moving its tab to a main window of its own. Its
 * {@link #createItem} does the job and gives the tab, which the panel names after the job; with no
 * document, the job is done on a new terminal's tab.
 */
public class DocumentAction {
	static final int CONNECT = 0;
	static final int DISCONNECT = 1;
	static final int DELETE = 2;
	static final int MOVE = 3;
	final MainWindow2 window;
	final com.Document2 document;
	final int job;
	final String host;

	DocumentAction(MainWindow2 window, com.Document2 document, int job, String host) {
		this.window = window;
		this.document = document;
		this.job = job;
		this.host = host;
	}

	public TrackItem createItem() {
		Controller tabs = window.getController();
		com.Document2 doc = document != null ? document : window.getDocument(tabs.getItems().size());
		TrackItem item = tabs.getSelectedItem();
		for (TrackItem row : tabs.getItems()) {
			if (row.getView() == doc) {
				item = row;
			}
		}
		if (job == CONNECT) {
			doc.setSettings(AppContext.getInstance().getProfiles().getProfile(host));
			AppContext.scheduler.execute(() -> {
				try {
					doc.start();
				} catch (Exception e) {
					e.printStackTrace();
				}
			});
		} else if (job == DISCONNECT && doc.getCurrentHost() != null) {
			AppContext.scheduler.execute(doc.getCurrentHost()::disconnect);
			doc.getStatus().setActive(false);
		} else if (job == DELETE) {
			tabs.removeItem(item, true, false);
		} else if (job == MOVE) {
			MainWindow2 other = AppContext.getInstance().getWindowManager().createWindow(false);
			other.setLocationRelativeTo(window);
			other.setVisible(true);
			tabs.removeItem(item, true, false);
			other.getController().insertItem(item, 0);
		}
		return item;
	}
}
