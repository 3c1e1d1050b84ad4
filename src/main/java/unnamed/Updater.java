package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The client's transfer queue ({@link AppContext#getTransferQueue}): it runs the transfers it is given
 * one after another, and hands the end of each to the transfer's callback under its remote path
 * ({@link ForwardingListener2}). Written from that listener.
 */
public class Updater {
	private final ExecutorService runner = Executors.newSingleThreadExecutor(task -> {
		Thread thread = new Thread(task);
		thread.setDaemon(true);
		return thread;
	});

	public void add(DownloadJob job) {
		job.addListener(new ForwardingListener2(this, job, job.remotePath));
		runner.execute(job);
	}
}
