package unnamed;

/**
 * The first of the five lookups that a {@link TextPanel} starts as it is made: it reads the text at
 * its address, a hidden string (blank), into the panel ({@link TextPanel#load}).
 */
class OpenAction implements Runnable {
	final TextPanel owner;

	OpenAction(TextPanel owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.load("");
	}
}
