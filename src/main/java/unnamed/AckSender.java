package unnamed;

/**
 * The timer of a reliable UDP connection ({@link NetConnection#reader}), written from its callers:
 * every {@link #PERIOD} ms it sends the acknowledgement of what its receiver got and sends again what
 * its sender has waited too long to hear acknowledged, until it is closed and what was sent has been
 * acknowledged, or {@link #LINGER} ms have passed since it was closed.
 */
public class AckSender extends Thread {
	static final long PERIOD = 20;
	static final long LINGER = 5000;

	final NetConnection connection;
	private volatile long closedAt;

	AckSender(NetConnection connection) {
		this.connection = connection;
		setDaemon(true);
		start();
	}

	@Override
	public void run() {
		while (closedAt == 0 || !connection.sender.isDrained() && System.currentTimeMillis() - closedAt < LINGER) {
			connection.receiver.sendAcknowledgements();
			connection.sender.resendDue();
			try {
				Thread.sleep(PERIOD);
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	public void close() {
		closedAt = System.currentTimeMillis();
	}
}
