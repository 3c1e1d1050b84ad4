package unnamed;

/** Forgets a ping once its answer can no longer come. */
class EntryRemover implements Runnable {
	final IcmpPinger owner;
	final String key;

	EntryRemover(IcmpPinger owner, String key) {
		this.owner = owner;
		this.key = key;
	}

	@Override
	public void run() {
		owner.pendingByHost.remove(key);
	}
}
