package unnamed;

import java.io.IOException;

/**
 * The write timing step's second reader: one read that asks for 64 bytes, fewer than the threshold.
 */
class ReadTask2 implements Runnable {

	private final byte[] buffer;

	ReadTask2(byte[] buffer) {
		this.buffer = buffer;
	}

	@Override
	public void run() {
		WriteSpeedTest.writerDone = true;
		WriteSpeedTest.ready = true;
		try {
			WriteSpeedTest.status = ServerLink.inStream.read(buffer, 0, 64);
		} catch (IOException e) {
			e.printStackTrace();
		}
		WriteSpeedTest.endTime = System.currentTimeMillis();
		WriteSpeedTest.writerDone = false;
	}
}
