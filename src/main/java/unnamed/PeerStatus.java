package unnamed;

import java.net.InetAddress;

/**
 * One ping and its answer: where it went, its sequence number, when it left and when its answer
 * came, the round trip in ms (-1 until one comes) and the address that answered.
 */
public class PeerStatus {
	private Callback listener;
	private InetAddress address;
	private int priority;
	private long startTime;
	private long lastSeen;
	private int limit = -1;
	private boolean paused;
	private boolean connected;
	private String statusMessage;

	public Callback getListener() {
		return listener;
	}

	public void setListener(Callback listener) {
		this.listener = listener;
	}

	public InetAddress getAddress() {
		return address;
	}

	public void setAddress(InetAddress address) {
		this.address = address;
	}

	/** The ping's sequence number. */
	public int getPriority() {
		return priority;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

	public long getStartTime() {
		return startTime;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public long getLastSeen() {
		return lastSeen;
	}

	public void setLastSeen(long lastSeen) {
		this.lastSeen = lastSeen;
	}

	/** The round trip in ms; -1 while no answer came. */
	public int getLimit() {
		return limit;
	}

	public void setLimit(int limit) {
		this.limit = limit;
	}

	/** Whether the ping waits no more: answered, or its time is up ({@link SubmitTask}). */
	public boolean isPaused() {
		return paused;
	}

	public void setPaused(boolean paused) {
		this.paused = paused;
	}

	/** Whether the ping is answered. */
	public boolean isConnected() {
		return connected;
	}

	public void setConnected(boolean connected) {
		this.connected = connected;
	}

	/** The address that answered. */
	public String getStatusMessage() {
		return statusMessage;
	}

	public void setStatusMessage(String statusMessage) {
		this.statusMessage = statusMessage;
	}
}
