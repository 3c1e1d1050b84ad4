package unnamed;

/**
 * The third of the five lookups that a {@link TextPanel} starts as it is made: it reads the text at
 * its address, a hidden string (blank), into the panel ({@link TextPanel#load}).
 */
class StartupRunnable implements Runnable {
	final TextPanel owner;

	StartupRunnable(TextPanel owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.load("");
	}
}
