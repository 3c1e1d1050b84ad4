package unnamed;

/** Shows the popup, once the event thread runs it. */
class TaskRunner3 implements Runnable {
	final AutoCompleteDialog owner;

	TaskRunner3(AutoCompleteDialog owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.showPopup();
	}
}
