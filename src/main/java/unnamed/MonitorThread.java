package unnamed;

/** Checks its session manager's sessions each time their idle time has passed ({@link ConnectionManager#expireSessions}). */
public class MonitorThread extends Thread {
	final ConnectionManager manager;

	MonitorThread(ConnectionManager manager) {
		this.manager = manager;
		setDaemon(true);
	}

	@Override
	public void run() {
		while (true) {
			try {
				Thread.sleep(manager.idleThresholdMillis);
			} catch (InterruptedException e) {
				return;
			}
			manager.expireSessions();
		}
	}
}
