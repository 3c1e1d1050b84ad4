package unnamed;

import java.awt.Rectangle;

/**
 * Run on the event thread once the start has made the client's frames: shows the main window
 * where its settings last left it, or centred, with a terminal tab selected, and the sign-in window over it.
 */
class InitTask implements Runnable {
	final AppStartupTask owner;

	InitTask(AppStartupTask owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		MainWindow2 window = owner.app.mainFrame;
		Rectangle bounds = owner.app.getSettings().getBounds();
		if (bounds != null) {
			window.setBounds(bounds);
		} else {
			window.setSize(1000, 700);
			window.setLocationRelativeTo(null);
		}
		window.keepATab();
		window.setVisible(true);
		owner.app.loginFrame.setLocationRelativeTo(window);
		owner.app.loginFrame.setVisible(true);
	}
}
