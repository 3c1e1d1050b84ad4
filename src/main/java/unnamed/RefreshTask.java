package unnamed;

import javax.swing.SwingUtilities;

/** Lays a {@link SlotPanel} out and paints it again, on the event thread, once the scheduler runs it. */
class RefreshTask implements Runnable {
	final SlotPanel owner;

	RefreshTask(SlotPanel owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		if (!SwingUtilities.isEventDispatchThread()) {
			SwingUtilities.invokeLater(this);
			return;
		}
		owner.revalidate();
		owner.repaint();
	}
}
