package unnamed;

/** Shows the folder that the chosen entry opened. */
class RefreshTask11 implements Runnable {
	final AutoCompletePanel owner;

	RefreshTask11(AutoCompletePanel owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.refreshItems();
		owner.showPopup();
	}
}
