package unnamed;

import java.net.InetAddress;
import java.util.concurrent.TimeUnit;

/**
 * What a {@link PingTask} runs each period: looks its host's name up, until it is known, and sends
 * it a ping; the ping is checked ({@link SubmitTask}) once the pinger has forgotten it.
 */
class HostLookupTask implements Runnable {
	/** How long a ping waits for its answer (ms): as long as the pinger keeps it ({@link EntryRemover}). */
	static final int TIMEOUT = 10000;
	private final PingTask target;
	final String host;
	InetAddress address;
	int sequence;

	HostLookupTask(PingTask target, String host) {
		this.target = target;
		this.host = host;
	}

	@Override
	public void run() {
		try {
			if (address == null) {
				address = InetAddress.getByName(host);
			}
			sequence = (sequence + 1) & 0xffff;
			PeerStatus ping = SharedIcmpPinger.getInstance().sendPing(address, sequence, target.target);
			if (ping != null) {
				IcmpPinger.executor.schedule(new SubmitTask(target, ping), TIMEOUT, TimeUnit.MILLISECONDS);
			}
		} catch (Exception e) {
			// the name is not known yet, or the pinger has not learnt its device: the next period tries again
			Logger2.debug(String.valueOf(e));
		}
	}

	static PingTask getTarget(HostLookupTask task) {
		return task.target;
	}
}
