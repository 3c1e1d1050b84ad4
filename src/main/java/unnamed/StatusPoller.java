package unnamed;

import java.util.concurrent.TimeUnit;

/** Has the client bring its status up to date every half minute ({@link BackgroundTask}). Nothing of the tree starts one. */
public class StatusPoller {
	final AppContext app;

	public StatusPoller(AppContext app) {
		this.app = app;
	}

	public void start() {
		AppContext.scheduler.scheduleWithFixedDelay(new BackgroundTask(this), 0, 30, TimeUnit.SECONDS);
	}
}
