/*
 * Holds one peer endpoint, an address and a port, along with a sender, a receiver, a heartbeat and
 * an ack sender built from it, and coordinates how they shut down. The constructor notifies
 * threads waiting on this object's monitor whether construction succeeds or fails. On failure it
 * marks the connection dead, removes its key from the owner's connections and rethrows. Closing
 * needs both sides: requestClose and requestRemoteClose each set their own flag, and shutdown
 * tears down only once both flags are set or when it is forced.
 */
package unnamed;

import java.net.DatagramPacket;
import java.net.InetAddress;
import java.util.Random;
import java.util.concurrent.LinkedBlockingQueue;

public class NetConnection {
	public InetAddress address;
	public int port;
	public Transport2 sender;
	public ReliableUdpReceiver receiver;
	public PacketSender heartbeat;
	public AckSender reader;
	long connectedAt;

	Server2 owner;
	int type;
	private boolean alive = true;
	long lastActivity = System.currentTimeMillis();
	long totalBytes = 0;

	static Random random = new Random();
	int key;

	/**
	 * takePacket blocks on this queue until a packet is available.
	 */
	private LinkedBlockingQueue<DatagramPacket> packets = new LinkedBlockingQueue<DatagramPacket>();
	public Call call;

	public boolean closing = false;
	public boolean remoteClosed = false;
	public boolean closed = false;
	public boolean localClosed = false;

	private static int[] ports;

	static {
		setPorts(null);
	}

	public NetConnection(Server2 owner, InetAddress address, int port, int type,
			int key, Call call) throws Exception {
		this.call = call;
		this.owner = owner;
		this.address = address;
		this.port = port;
		this.type = type;
		this.key = key;

		try {
			sender = new Transport2(this);
			receiver = new ReliableUdpReceiver(this);
			heartbeat = new PacketSender(this);
			reader = new AckSender(this);
			// Only type 2 connections are registered with the owner's dispatcher.
			if (type == 2) {
				owner.getDispatcher().register(this);
			}
		} catch (Exception e) {
			e.printStackTrace();
			alive = false;
			// Boxing makes this call remove(Object), so the key is never taken as a list index.
			this.owner.connections.remove(Integer.valueOf(key));
			e.printStackTrace();
			synchronized (this) {
				this.notifyAll();
			}
			throw e;
		}

		synchronized (this) {
			this.notifyAll();
		}
	}

	public DatagramPacket takePacket(int i) throws InterruptedException {
		return packets.take();
	}

	@Override
	public String toString() {
		return new String(address + ":" + port);
	}

	public boolean isAlive() {
		return alive;
	}

	public void requestClose() {
		if (!closing) {
			closing = true;
			// A close is sent to the peer only if localClosed has not already been set.
			if(!localClosed) sender.sendClose();
			shutdown(false);
		}
	}

	public void requestRemoteClose() {
		if (!remoteClosed) {
			remoteClosed = true;
			shutdown(false);
		}
	}

	public void shutdown(boolean force) {
		if (closed == false) {
			// Example: after requestClose only closing is set, so nothing is torn down. A later
			// requestRemoteClose sets remoteClosed, and both flags then pass this check. Setting
			// closed first keeps the teardown from running more than once.
			if ((closing && remoteClosed) || force) {
				closed = true;
				alive = false;
				reader.close();
				heartbeat.close();
				sender.close();
				receiver.close();
				owner.removeConnection(this);
				call.connectionClosed(this);
			}
		}
	}

	public void tick() {
	}

	void touch() {
		lastActivity = System.currentTimeMillis();
	}

	public static void setPorts(int[] aPorts) {
		ports = aPorts;
	}

	public static int[] getPorts() {
		return ports;
	}
}
