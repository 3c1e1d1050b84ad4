package unnamed;

import java.io.IOException;

/**
 * Writes to the port until the port is closed under it; {@code done} tells that the writing ended.
 */
class StreamFiller implements Runnable {

	@Override
	public void run() {
		byte[] block = new byte[1000];
		TestSequenceRunner.ready = true;
		try {
			while (true) {
				ServerLink.outStream.write(block);
			}
		} catch (IOException e) {
			// the port was closed
		}
		TestSequenceRunner.done = true;
	}
}
