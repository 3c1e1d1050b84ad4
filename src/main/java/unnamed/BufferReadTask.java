package unnamed;

import java.io.IOException;

/**
 * The threaded latency step's reader: one read, which waits for a byte. While it reads, the step's
 * {@code finished} flag is set; {@code count} is what it read.
 */
class BufferReadTask implements Runnable {

	private final byte[] buffer;

	BufferReadTask(byte[] buffer) {
		this.buffer = buffer;
	}

	@Override
	public void run() {
		ThreadedLatencyTest.finished = true;
		try {
			ThreadedLatencyTest.count = ServerLink.inStream.read(buffer, 0, buffer.length);
		} catch (IOException e) {
			e.printStackTrace();
		}
		ThreadedLatencyTest.endTime = System.currentTimeMillis();
		ThreadedLatencyTest.finished = false;
	}
}
