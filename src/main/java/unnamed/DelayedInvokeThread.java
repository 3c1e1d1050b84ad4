package unnamed;

import java.awt.Toolkit;

import javax.swing.SwingUtilities;

/**
 * After a click on a node, waits as long as a double click takes: unless a second click came,
 * the node selected is edited ({@link TreeEditStarter2}).
 */
class DelayedInvokeThread extends Thread {
	final NodeNameEditor owner;

	DelayedInvokeThread(NodeNameEditor owner) {
		this.owner = owner;
		setDaemon(true);
	}

	@Override
	public void run() {
		Object interval = Toolkit.getDefaultToolkit().getDesktopProperty("awt.multiClickInterval");
		try {
			Thread.sleep(interval instanceof Integer ? (Integer) interval : 500);
		} catch (InterruptedException e) {
			return;
		}
		if (!owner.treeView.doubleClicked) {
			SwingUtilities.invokeLater(new TreeEditStarter2(this));
		}
	}
}
