package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import com.AppException;

/**
 * The sending side of a reliable UDP connection ({@link NetConnection#sender}), written from its
 * callers. Each datagram of the transport is laid out as: the short {@link NetworkSettings#PACKET_TYPE},
 * a kind byte, the session id and the connection key (ints), then for {@link #DATA} and {@link #CLOSE}
 * the int sequence number and the payload, for {@link #ACK} the sequence numbers it names (ints);
 * {@link #KEEP_ALIVE} has nothing more. Data and the close are numbered from 0 and sent again until an
 * acknowledgement names them; at most {@link #WINDOW} wait at once.
 */
public class Transport2 {
	static final byte DATA = 1;
	static final byte ACK = 2;
	static final byte CLOSE = 3;
	static final byte KEEP_ALIVE = 4;
	static final int HEADER = 11;
	/** The most payload bytes of one datagram. */
	static final int PAYLOAD = 1200;
	static final int WINDOW = 256;
	/** How long a datagram waits for its acknowledgement before it is sent again, in ms. */
	static final long RESEND = 200;

	final NetConnection connection;
	/** The datagrams not yet acknowledged, by sequence number, with when each was last sent. */
	private final Map<Integer, Sent> unacked = new LinkedHashMap<>();
	private int nextSequence;
	private boolean closed;

	Transport2(NetConnection connection) {
		this.connection = connection;
	}

	/** A datagram of the given kind for the session and connection, with room for {@code body} bytes after the header. */
	static ByteBuffer header(byte kind, int session, int key, int body) {
		ByteBuffer buffer = ByteBuffer.allocate(HEADER + body);
		buffer.putShort(NetworkSettings.PACKET_TYPE).put(kind).putInt(session).putInt(key);
		return buffer;
	}

	/** Sends the bytes from {@code start} up to {@code end}, waiting while the window is full. */
	public void write(byte[] bytes, int start, int end) throws AppException, InterruptedException {
		for (int from = start; from < end; from += PAYLOAD) {
			int length = Math.min(PAYLOAD, end - from);
			ByteBuffer datagram = header(DATA, connection.call.id, connection.key, 4 + length);
			datagram.putInt(0).put(bytes, from, length);
			queue(datagram.array());
		}
	}

	private synchronized void queue(byte[] datagram) throws AppException, InterruptedException {
		while (unacked.size() >= WINDOW && !closed) {
			wait(RESEND);
		}
		if (closed) {
			throw new AppException(connection.toString());
		}
		int sequence = nextSequence++;
		ByteBuffer.wrap(datagram).putInt(HEADER, sequence);
		unacked.put(sequence, new Sent(datagram, System.currentTimeMillis()));
		transmit(datagram);
	}

	private void transmit(byte[] datagram) {
		try {
			connection.owner.endpoint.send(datagram, connection.address, connection.port);
			connection.call.sent();
		} catch (IOException e) {
			if (!connection.owner.endpoint.socket.isClosed()) {
				ConsolePrinter.print(e);
			}
		}
	}

	/** Sends again every datagram that has waited longer than {@link #RESEND} for its acknowledgement. */
	synchronized void resendDue() {
		long now = System.currentTimeMillis();
		for (Sent sent : unacked.values()) {
			if (now - sent.at >= RESEND) {
				sent.at = now;
				transmit(sent.datagram);
			}
		}
	}

	/** The peer has these sequence numbers. */
	synchronized void acknowledged(Iterable<Integer> sequences) {
		for (Integer sequence : sequences) {
			unacked.remove(sequence);
		}
		notifyAll();
	}

	/** Whether every datagram sent has been acknowledged. */
	synchronized boolean isDrained() {
		return unacked.isEmpty();
	}

	/** Sends an acknowledgement naming the sequence numbers. */
	public void send(ArrayList<Integer> sequences) {
		ByteBuffer datagram = header(ACK, connection.call.id, connection.key, 4 * sequences.size());
		for (int sequence : sequences) {
			datagram.putInt(sequence);
		}
		transmit(datagram.array());
	}

	/** Sends the close after all the data, numbered as data is, so that the peer reads it last. */
	public void sendClose() {
		try {
			ByteBuffer datagram = header(CLOSE, connection.call.id, connection.key, 4);
			queue(datagram.putInt(0).array());
		} catch (AppException | InterruptedException e) {
			ConsolePrinter.print(e);
		}
	}

	/** Data is sent as it is written: nothing waits here. */
	public void flush() {
	}

	/** No more is written; what waits for its acknowledgement is still sent again ({@link AckSender}). */
	public synchronized void close() {
		closed = true;
		notifyAll();
	}

	/** A datagram waiting for its acknowledgement, and when it was last sent. */
	private static final class Sent {
		final byte[] datagram;
		long at;

		Sent(byte[] datagram, long at) {
			this.datagram = datagram;
			this.at = at;
		}
	}
}
