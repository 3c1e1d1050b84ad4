package unnamed;

/**
 * Runnable that checks whether the listener has exceeded its idle timeout.
 * If so, it invokes onTimeout().
 */
class IdleCheckTask implements Runnable {
    /**
     * Constructs a new IdleCheckTask.
     * @param cache the ConnectionListener to monitor for timeout.
     */
	IdleCheckTask(ConnectionListener cache) {
		this.cache = cache;
	}

	@Override
	public void run() {
		if (System.currentTimeMillis() - cache.lastActivityTime > AppConfig2.cacheExpiryMs)
			cache.onTimeout();
	}
	final ConnectionListener cache;
}
