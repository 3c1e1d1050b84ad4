package unnamed;

import javax.swing.SwingUtilities;

/** Marks the key that a stats list's header sorts by ({@link ItemPanel3#select}) and shows it, on the event thread. */
class SortTask implements Runnable {
	final ItemPanel3 owner;
	final int key;
	final boolean enabled;

	SortTask(ItemPanel3 owner, int key, boolean enabled) {
		this.owner = owner;
		this.key = key;
		this.enabled = enabled;
	}

	@Override
	public void run() {
		SwingUtilities.invokeLater(() -> {
			owner.level = key;
			owner.refresh();
		});
	}
}
