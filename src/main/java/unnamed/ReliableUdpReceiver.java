package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * The receiving side of a reliable UDP connection ({@link NetConnection#receiver}), written from its
 * callers: it names each datagram it gets in the next acknowledgement ({@link BatchSender}, sent by
 * {@link AckSender}), and hands the data on in the order of its sequence numbers through
 * {@link #getInputStream()}, which ends at the peer's close.
 */
public class ReliableUdpReceiver {
	private static final byte[] END = new byte[0];

	final NetConnection connection;
	private final Map<Integer, byte[]> early = new HashMap<>();
	private final LinkedBlockingQueue<byte[]> ready = new LinkedBlockingQueue<>();
	private BatchSender acks;
	private int expected;

	ReliableUdpReceiver(NetConnection connection) {
		this.connection = connection;
		this.acks = new BatchSender(connection);
	}

	/** Takes a data datagram, or the close (an empty {@code payload}), numbered {@code sequence}. */
	synchronized void receive(int sequence, byte[] payload) {
		acks.enqueue(sequence);
		if (sequence < expected) {
			return;
		}
		early.putIfAbsent(sequence, payload);
		for (byte[] next; (next = early.remove(expected)) != null; expected++) {
			ready.add(next.length == 0 ? END : next);
			if (next.length == 0) {
				connection.requestRemoteClose();
			}
		}
	}

	/** Sends the acknowledgement of what came since the last one. */
	void sendAcknowledgements() {
		BatchSender batch;
		synchronized (this) {
			if (acks.pending.isEmpty()) {
				return;
			}
			batch = acks;
			acks = new BatchSender(connection);
		}
		batch.flushBatches();
	}

	public InputStream getInputStream() {
		return new InputStream() {
			private byte[] chunk = new byte[0];
			private int position;

			@Override
			public int read() throws IOException {
				byte[] one = new byte[1];
				return read(one, 0, 1) < 0 ? -1 : one[0] & 0xff;
			}

			@Override
			public int read(byte[] buffer, int offset, int length) throws IOException {
				try {
					while (position == chunk.length) {
						if (chunk == END) {
							return -1;
						}
						chunk = ready.take();
						position = 0;
					}
				} catch (InterruptedException e) {
					throw new IOException(e);
				}
				int count = Math.min(length, chunk.length - position);
				System.arraycopy(chunk, position, buffer, offset, count);
				position += count;
				return count;
			}
		};
	}

	public void close() {
		ready.add(END);
	}
}
