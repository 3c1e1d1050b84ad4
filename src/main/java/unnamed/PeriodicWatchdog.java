package unnamed;

/** Rolls a {@link SpeedMeter}'s buckets every second, until it is stopped. */
class PeriodicWatchdog extends Thread {
	private final SpeedMeter meter;

	PeriodicWatchdog(SpeedMeter meter) {
		this.meter = meter;
		setDaemon(true);
	}

	@Override
	public void run() {
		meter.onStart();
		try {
			while (!isInterrupted()) {
				Thread.sleep(1000);
				meter.rollBucket();
				meter.onTick(meter.getDownloadRate());
			}
		} catch (InterruptedException e) {
			// stopped
		}
		meter.onStop();
	}
}
