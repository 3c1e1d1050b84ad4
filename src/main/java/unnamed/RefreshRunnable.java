package unnamed;

import javax.swing.SwingUtilities;

/** Draws a tab ({@link TrackItem}) in the colours of its state again, on the event thread. */
class RefreshRunnable implements Runnable {
	final TrackItem item;

	RefreshRunnable(TrackItem item) {
		this.item = item;
	}

	@Override
	public void run() {
		SwingUtilities.invokeLater(() -> {
			if (item.getPanel() != null) {
				item.getPanel().refreshColors();
			}
		});
	}
}
