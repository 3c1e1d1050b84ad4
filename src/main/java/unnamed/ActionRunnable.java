package unnamed;

/**
 * The fourth of the five lookups that a {@link TextPanel} starts as it is made: it reads the text at
 * its address, a hidden string (blank), into the panel ({@link TextPanel#load}).
 */
class ActionRunnable implements Runnable {
	final TextPanel owner;

	ActionRunnable(TextPanel owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.load("");
	}
}
