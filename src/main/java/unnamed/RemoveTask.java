package unnamed;

/** Forgets a ping with a time to live once its answer can no longer come. */
class RemoveTask implements Runnable {
	final IcmpPinger owner;
	final String key;

	RemoveTask(IcmpPinger owner, String key) {
		this.owner = owner;
		this.key = key;
	}

	@Override
	public void run() {
		owner.pendingBySeq.remove(key);
	}
}
