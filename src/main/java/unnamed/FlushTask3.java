package unnamed;

import javax.swing.SwingUtilities;

/** Run every second for a session's panel ({@link SearchablePanel}): while the panel is active, its list shows its session's state again. */
class FlushTask3 implements Runnable {
	final SearchablePanel panel;
	final SessionController source;

	FlushTask3(SearchablePanel panel, SessionController source) {
		this.panel = panel;
		this.source = source;
	}

	@Override
	public void run() {
		if (panel.active) {
			SwingUtilities.invokeLater(() -> panel.passThrough(source.getState()));
		}
	}
}
