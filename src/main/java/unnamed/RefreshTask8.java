package unnamed;

/** Closes the popup, once the event thread runs it. */
class RefreshTask8 implements Runnable {
	final AutoCompleteDialog owner;

	RefreshTask8(AutoCompleteDialog owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.dismiss();
	}
}
