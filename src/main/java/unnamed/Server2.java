package unnamed;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A reliable UDP endpoint, written from its callers ({@link NetConnection}, {@link Connection2}): its
 * socket ({@link DatagramEndpoint}) and sessions ({@link ConnectionManager}), and its connections by
 * key. Its thread hands each datagram (laid out as {@link Transport2} says) to its connection; the
 * first data of a connection that a peer opens makes it here, and it goes to the {@link Receiver}.
 */
public class Server2 extends Thread {
	static final ExecutorService executor = Executors.newCachedThreadPool(task -> {
		Thread thread = new Thread(task);
		thread.setDaemon(true);
		return thread;
	});

	final DatagramEndpoint endpoint;
	final ConnectionManager sessions;
	final Map<Integer, NetConnection> connections = new ConcurrentHashMap<>();
	private final Set<Integer> closedKeys = ConcurrentHashMap.newKeySet();
	private final Receiver receiver;
	private final int session = NetConnection.random.nextInt();

	/** An endpoint on the address and port (0 for any free one); {@code receiver} hears the connections that peers open. */
	public Server2(InetAddress address, int port, Receiver receiver) throws IOException {
		endpoint = new DatagramEndpoint(new DatagramSocket(new InetSocketAddress(address, port)));
		sessions = new ConnectionManager(endpoint);
		endpoint.sessions = sessions;
		this.receiver = receiver;
		setDaemon(true);
		start();
	}

	public int getPort() {
		return endpoint.socket.getLocalPort();
	}

	/** Opens a connection to the endpoint at the address and port. */
	public NetConnection connect(InetAddress address, int port) throws Exception {
		int key;
		do {
			key = NetConnection.random.nextInt();
		} while (key == 0 || connections.containsKey(key));
		return open(sessions.getOrCreateSession(session, address, port), key, 1);
	}

	private NetConnection open(Call call, int key, int type) throws Exception {
		NetConnection connection = new NetConnection(this, call.address, call.port, type, key, call);
		connections.put(key, connection);
		call.connections.add(connection);
		return connection;
	}

	Server2 getDispatcher() {
		return this;
	}

	/** A peer opened the connection: the receiver hears it. */
	void register(NetConnection connection) {
		executor.execute(() -> receiver.receive(connection));
	}

	/** The connection is closed: it leaves once its timer ({@link AckSender}) has ended, which sends what is not yet acknowledged. */
	void removeConnection(NetConnection connection) {
		closedKeys.add(connection.key);
		executor.execute(() -> {
			try {
				connection.reader.join();
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
			connections.remove(connection.key);
		});
	}

	@Override
	public void run() {
		byte[] buffer = new byte[Transport2.HEADER + 4 + Transport2.PAYLOAD];
		while (!endpoint.socket.isClosed()) {
			DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
			try {
				endpoint.socket.receive(packet);
				dispatch(packet);
			} catch (Exception e) {
				if (!endpoint.socket.isClosed()) {
					ConsolePrinter.print(e);
				}
			}
		}
	}

	private void dispatch(DatagramPacket packet) throws Exception {
		ByteBuffer datagram = ByteBuffer.wrap(packet.getData(), 0, packet.getLength());
		if (packet.getLength() < Transport2.HEADER || datagram.getShort() != NetworkSettings.PACKET_TYPE) {
			return;
		}
		byte kind = datagram.get();
		int id = datagram.getInt();
		int key = datagram.getInt();
		Call call = sessions.getOrCreateSession(id, packet.getAddress(), packet.getPort());
		call.received();
		NetConnection connection = connections.get(key);
		if (kind == Transport2.ACK) {
			ArrayList<Integer> sequences = new ArrayList<>();
			while (datagram.remaining() >= 4) {
				sequences.add(datagram.getInt());
			}
			if (connection != null) {
				connection.sender.acknowledged(sequences);
			}
		} else if (kind == Transport2.DATA || kind == Transport2.CLOSE) {
			int sequence = datagram.getInt();
			if (connection == null && kind == Transport2.DATA && sequence == 0 && receiver != null && !closedKeys.contains(key)) {
				connection = open(call, key, 2);
			}
			if (connection == null) {
				// gone already: the acknowledgement stops the peer sending it again
				endpoint.send(Transport2.header(Transport2.ACK, id, key, 4).putInt(sequence).array(), call.address, call.port);
				return;
			}
			byte[] payload = new byte[kind == Transport2.CLOSE ? 0 : datagram.remaining()];
			datagram.get(payload);
			connection.receiver.receive(sequence, payload);
		}
	}

	public void close() {
		for (NetConnection connection : connections.values()) {
			connection.shutdown(true);
		}
		endpoint.socket.close();
		sessions.monitorThread.interrupt();
	}
}
