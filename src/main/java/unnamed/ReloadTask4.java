package unnamed;

/** Opens the pinger's network devices, then sends the probe that tells it its own and the gateway's addresses. */
class ReloadTask4 implements Runnable {
	final IcmpPinger owner;

	ReloadTask4(IcmpPinger owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.openAllDevices();
		IcmpPinger.probeHost(owner);
	}
}
