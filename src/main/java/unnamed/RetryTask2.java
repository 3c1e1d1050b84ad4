package unnamed;

/**
 * Runnable that tries to connect the target Connector and, on success,
 * waits 30 seconds.
 */
class RetryTask2 implements Runnable {
    final Connector target;

    /**
     * Constructs a new RetryTask2 for the given Connector.
     * @param target the Connector to retry connection attempts for.
     */
    RetryTask2(Connector target) {
        this.target = target;
    }

	@Override
	public void run() {
		if (target.tryConnect())
			target.waitMillis(30 * 1000);

	}
}
