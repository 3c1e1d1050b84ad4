package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/** Runs a task once after a delay, on a thread of its own. */
public class TaskScheduler {
	/** The one that the completion popups share. */
	public static final TaskScheduler shared = new TaskScheduler();
	private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(task -> {
		Thread thread = new Thread(task);
		thread.setDaemon(true);
		return thread;
	});

	public ScheduledFuture<?> scheduleTask(Runnable task, int delayMillis) {
		return timer.schedule(task, delayMillis, TimeUnit.MILLISECONDS);
	}
}
