package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The client's main windows, as they are made and closed; a listener hears of each in turn
 * ({@link EventForwarder} brings each one's documents up to date).
 */
public class SessionManager2 {
	private final List<MainWindow2> windows = new CopyOnWriteArrayList<>();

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
}
