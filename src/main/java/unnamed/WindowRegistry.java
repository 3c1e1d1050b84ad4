package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.HashMap;

import javax.swing.JFrame;

/** The windows open on the client's saved sessions, by their titles; a window leaves it as it closes. */
public class WindowRegistry {
	private final HashMap<String, JFrame> windows = new HashMap<>();

	public synchronized JFrame findWindow(String title) {
		return windows.get(title);
	}

	public synchronized void register(String title, JFrame window) {
		windows.put(title, window);
		window.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosed(WindowEvent e) {
				synchronized (WindowRegistry.this) {
					windows.remove(title, window);
				}
			}
		});
	}
}
