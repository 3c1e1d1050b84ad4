package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Keeps a cached connection open while it is used: each use marks the time ({@link #touch()}), and a
 * check every second ({@link IdleCheckTask}) closes it once it has been idle longer than
 * {@link AppConfig2#cacheExpiryMs}.
 */
class ConnectionListener {
	volatile long lastActivityTime = System.currentTimeMillis();
	private final Closeable connection;
	private final ScheduledFuture<?> check;

	ConnectionListener(Closeable connection, ScheduledExecutorService scheduler) {
		this.connection = connection;
		this.check = scheduler.scheduleWithFixedDelay(new IdleCheckTask(this), 1, 1, TimeUnit.SECONDS);
	}

	void touch() {
		lastActivityTime = System.currentTimeMillis();
	}

	void onTimeout() {
		check.cancel(false);
		try {
			connection.close();
		} catch (IOException e) {
			Logger2.info(e.toString());
		}
	}
}
