package unnamed;

import javax.swing.SwingUtilities;

/** Fits a tab bar's height to its rows of tabs, on the event thread once its tabs changed ({@link PanelResizeTask}). */
class DelayedInvoker implements Runnable {
	final Controller owner;

	DelayedInvoker(Controller owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		SwingUtilities.invokeLater(new PanelResizeTask(this));
	}
}
