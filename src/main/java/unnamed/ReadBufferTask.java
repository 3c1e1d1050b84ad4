package unnamed;

import java.io.IOException;

/**
 * The write timing step's first reader: one read of the whole buffer. While it reads, the step's
 * {@code writerDone} flag is set; {@code status} is what it read.
 */
class ReadBufferTask implements Runnable {

	private final byte[] buffer;

	ReadBufferTask(byte[] buffer) {
		this.buffer = buffer;
	}

	@Override
	public void run() {
		WriteSpeedTest.writerDone = true;
		WriteSpeedTest.ready = true;
		try {
			WriteSpeedTest.status = ServerLink.inStream.read(buffer, 0, buffer.length);
		} catch (IOException e) {
			e.printStackTrace();
		}
		WriteSpeedTest.endTime = System.currentTimeMillis();
		WriteSpeedTest.writerDone = false;
	}
}
