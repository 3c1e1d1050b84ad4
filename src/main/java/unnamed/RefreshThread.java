package unnamed;

/** Prints a {@link Sampler}'s read and write rates, in bytes a second, every second. */
class RefreshThread extends Thread {

	private final Sampler sampler;

	RefreshThread(Sampler sampler) {
		this.sampler = sampler;
	}

	@Override
	public void run() {
		try {
			while (!isInterrupted()) {
				Thread.sleep(1000);
				System.out.println("in " + sampler.getLoad() + " B/s, out " + sampler.getPeak() + " B/s");
			}
		} catch (InterruptedException e) {
			// stopped
		}
	}
}
