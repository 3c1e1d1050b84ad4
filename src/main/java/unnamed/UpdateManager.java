package unnamed;

import javax.swing.SwingUtilities;

/** Brings the updater's dialog over the client's main window ({@link ShowFrameTask}), from any thread. */
public class UpdateManager {

	public void showUpdater() {
		SwingUtilities.invokeLater(new ShowFrameTask(this));
	}
}
