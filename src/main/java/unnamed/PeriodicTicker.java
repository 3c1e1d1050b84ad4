package unnamed;

/** Closes a {@link Sampler}'s second every second, until it is stopped. */
class PeriodicTicker extends Thread {

	private final Sampler sampler;

	PeriodicTicker(Sampler sampler) {
		this.sampler = sampler;
		setDaemon(true);
	}

	@Override
	public void run() {
		sampler.onStart();
		try {
			while (!isInterrupted()) {
				Thread.sleep(1000);
				sampler.recalculate();
				sampler.onTick();
			}
		} catch (InterruptedException e) {
			// stopped
		}
	}
}
