package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A session of a reliable UDP endpoint with one peer ({@link ConnectionManager}), written from its
 * callers: it keeps when it last heard from and sent to the peer, sends a keep-alive when idle, and
 * when it times out closes its connections and leaves the manager.
 */
public class Call {
	final DatagramEndpoint settings;
	final int id;
	final InetAddress address;
	final int port;
	final List<NetConnection> connections = new CopyOnWriteArrayList<>();
	private volatile long lastReceived = System.currentTimeMillis();
	private volatile long lastSent = System.currentTimeMillis();

	Call(DatagramEndpoint settings, int id, InetAddress address, int port) {
		this.settings = settings;
		this.id = id;
		this.address = address;
		this.port = port;
	}

	long getLastReceivedTime() {
		return lastReceived;
	}

	long getLastSentTime() {
		return lastSent;
	}

	void received() {
		lastReceived = System.currentTimeMillis();
	}

	void sent() {
		lastSent = System.currentTimeMillis();
	}

	void sendKeepAlive() {
		try {
			settings.send(Transport2.header(Transport2.KEEP_ALIVE, id, 0, 0).array(), address, port);
			sent();
		} catch (IOException e) {
			ConsolePrinter.print(e);
		}
	}

	/** The peer is gone: its connections close, and the session leaves its manager. */
	void deactivate() {
		for (NetConnection connection : connections) {
			connection.shutdown(true);
		}
		settings.sessions.removeSession(id);
	}

	void connectionClosed(NetConnection connection) {
		connections.remove(connection);
	}
}
