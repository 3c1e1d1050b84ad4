package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.SwingUtilities;

/** Closing the main window asks first, once the close event has been handled ({@link RefreshTask2}). */
class MainWindowCloser extends WindowAdapter {
	final MainWindow2 owner;

	MainWindowCloser(MainWindow2 owner) {
		this.owner = owner;
	}

	@Override
	public void windowClosing(WindowEvent e) {
		SwingUtilities.invokeLater(new RefreshTask2(this));
	}
}
