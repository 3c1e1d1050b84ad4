package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * The desktop client, one for the program: it holds the client's settings. Only the part that
 * the files in the build call stands yet.
 */
public class AppContext {
	/** The seed of the key that encrypts the saved notes and passwords ({@code DesCrypto}). */
	static long keySeed;
	/** Runs the client's short and timed tasks (on daemon threads). */
	public static final ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1, runnable -> {
		Thread thread = new Thread(runnable);
		thread.setDaemon(true);
		return thread;
	});
	/** Runs a task of the client's after a delay (ms): a closed terminal connection lets go of its parts so. */
	public static final Dispatcher DISPATCHER = new Dispatcher();
	private static AppContext instance;
	private final Flags5 settings = new Flags5();
	private final MouseSettings mouseSettings = new MouseSettings();

	public static synchronized AppContext getInstance() {
		if (instance == null) {
			instance = new AppContext();
		}
		return instance;
	}

	public Flags5 getSettings() {
		return settings;
	}

	public MouseSettings getMouseSettings() {
		return mouseSettings;
	}

	/** Runs tasks once, after a delay, on the scheduler. */
	public static final class Dispatcher {
		public void dispatch(Runnable task, long delay) {
			scheduler.schedule(task, delay, TimeUnit.MILLISECONDS);
		}
	}
}
