package unnamed;

import java.util.HashMap;

import javax.swing.JFrame;

/** The windows open on the client's saved sessions, by their titles. */
public class WindowRegistry {
	private final HashMap<String, JFrame> windows = new HashMap<>();

	public synchronized JFrame findWindow(String title) {
		return windows.get(title);
	}

	public synchronized void register(String title, JFrame window) {
		windows.put(title, window);
	}

	public synchronized void unregister(String title, JFrame window) {
		windows.remove(title, window);
	}
}
