package unnamed;

import javax.swing.JMenuItem;

/** Turns the saved session menu's listing items off while the sessions are being listed. */
class MenuStateUpdater implements Runnable {
	final NodePopupMenu owner;
	final JMenuItem[] items;

	MenuStateUpdater(NodePopupMenu owner, JMenuItem first, JMenuItem second, JMenuItem third) {
		this.owner = owner;
		this.items = new JMenuItem[] {first, second, third};
	}

	@Override
	public void run() {
		for (JMenuItem item : items) {
			item.setEnabled(!owner.session.isBusy());
		}
	}
}
