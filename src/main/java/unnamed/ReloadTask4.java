package unnamed;

/**
 * Opens the pinger's network devices, then sends the probe that tells it its own and the next
 * hop's addresses; until they are known, it does so again every two seconds.
 */
class ReloadTask4 implements Runnable {
	final IcmpPinger owner;

	ReloadTask4(IcmpPinger owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.openAllDevices();
		IcmpPinger.probeHost(owner);
		if (owner.gatewayMac == null) {
			IcmpPinger.scheduler.scheduleTask(this, 2000);
		}
	}
}
