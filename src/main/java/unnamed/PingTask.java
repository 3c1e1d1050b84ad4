package unnamed;

import java.util.List;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Pings a host over and over through the shared pinger ({@link SharedIcmpPinger}), its name looked up
 * first ({@link HostLookupTask}, which sends the pings). Each ping, once its time is up
 * ({@link SubmitTask}), goes into the queue, answered or not, and the target hears of one unanswered.
 */
public class PingTask {
	private final HostLookupTask state;
	/** Hears each answer, and each ping whose answer did not come ({@link TypedValue#KIND_BETA}); may be null. */
	final Callback target;
	/** The pings whose time is up, the last one last: a host's probes ({@link DataSource#getRecords}). */
	final List<PeerStatus> queue;
	private ScheduledFuture<?> future;

	public PingTask(String host, Callback target, List<PeerStatus> queue) {
		state = new HostLookupTask(this, host);
		this.target = target;
		this.queue = queue;
	}

	/** Pings the host every period (ms), from now on until stopped. */
	public void start(long period) {
		future = IcmpPinger.executor.scheduleAtFixedRate(state, 0, period, TimeUnit.MILLISECONDS);
	}

	public void stop() {
		future.cancel(false);
	}

	static HostLookupTask getState(PingTask task) {
		return task.state;
	}
}
