package unnamed;

import java.io.IOException;

/**
 * The write timing step's reader: one read of the whole buffer, or of the length given. While it
 * reads, the step's {@code writerDone} flag is set; {@code status} is what it read.
 */
class ReadBufferTask implements Runnable {

	private final byte[] buffer;
	private final int length;

	ReadBufferTask(byte[] buffer) {
		this(buffer, buffer.length);
	}

	ReadBufferTask(byte[] buffer, int length) {
		this.buffer = buffer;
		this.length = length;
	}

	@Override
	public void run() {
		WriteSpeedTest.writerDone = true;
		WriteSpeedTest.ready = true;
		try {
			WriteSpeedTest.status = ServerLink.inStream.read(buffer, 0, length);
		} catch (IOException e) {
			e.printStackTrace();
		}
		WriteSpeedTest.endTime = System.currentTimeMillis();
		WriteSpeedTest.writerDone = false;
	}
}
