package unnamed;

/** Hides the popup's window. */
class HideWindowTask implements Runnable {
	final AutoCompleteDialog owner;

	HideWindowTask(AutoCompleteDialog owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.setVisible(false);
	}
}
