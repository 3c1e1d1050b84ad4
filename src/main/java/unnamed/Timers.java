package unnamed;

import java.util.concurrent.TimeUnit;

/** The client's timers: the one on which a closed terminal session lets go of its parts. */
public final class Timers {
	public static final Delay retryInterval = new Delay();

	private Timers() {
	}

	/** Runs tasks once, after a delay, on the client's scheduler. */
	public static final class Delay {
		public void schedule(Runnable task, long delay) {
			AppContext.scheduler.schedule(task, delay, TimeUnit.MILLISECONDS);
		}
	}
}
