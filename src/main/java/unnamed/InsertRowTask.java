package unnamed;

/** Marks the panel ready, its hint hidden, once the event thread runs it. */
class InsertRowTask implements Runnable {
	final AutoCompletePanel owner;

	InsertRowTask(AutoCompletePanel owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.setHintVisible(false);
		owner.initialized = true;
	}
}
