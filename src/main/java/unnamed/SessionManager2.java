package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The client's main windows, as they are made and closed: the first one, the one with the focus,
 * and new ones for tabs dragged out of every window. A listener hears of each in turn
 * ({@link EventForwarder} brings each one's documents up to date). Its callers reach it as the
 * client's window manager, its workspace and session, and as the factory and list of its windows.
 */
public class SessionManager2 {
	private final List<MainWindow2> windows = new CopyOnWriteArrayList<>();
	/** The client's state, which a session's panel may show as it comes ({@link SearchablePanel#handle}). */
	private final DataSource state = new DataSource();

	void add(MainWindow2 window) {
		windows.add(window);
	}

	void remove(MainWindow2 window) {
		windows.remove(window);
	}

	/** Hands each window to the listener. */
	void select(SelectionListener listener) {
		for (MainWindow2 window : windows) {
			listener.onSelected(window);
		}
	}

	public DataSource getState() {
		return state;
	}

	public SessionManager2 getFactory() {
		return this;
	}

	public SessionManager2 getWindows() {
		return this;
	}

	public SessionManager2 getWorkspace() {
		return this;
	}

	public SessionManager2 getMainFrame() {
		return this;
	}

	/** A new main window, the client's first if asked, else one more beside it. */
	public MainWindow2 createWindow(boolean main) {
		MainWindow2 window = new MainWindow2();
		window.setSize(800, 500);
		if (main) {
			AppContext.getInstance().mainFrame = window;
		}
		return window;
	}

	/** The client's first main window. */
	public MainWindow2 getMainWindow() {
		return AppContext.getInstance().mainFrame;
	}

	/** The main window with the focus, else the first. */
	public MainWindow2 getActiveWindow() {
		for (MainWindow2 window : windows) {
			if (window.isActive()) {
				return window;
			}
		}
		return getMainWindow();
	}
}
