package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** The network tools' shared threads. */
public final class ThreadPools {
	public static final Executor executor = Executors.newCachedThreadPool(task -> {
		Thread thread = new Thread(task);
		thread.setDaemon(true);
		return thread;
	});
	// an obfuscator guard: its reader takes its normal path while it is set
	private static boolean running = true;

	private ThreadPools() {
	}

	public static boolean isRunning() {
		return running;
	}
}
