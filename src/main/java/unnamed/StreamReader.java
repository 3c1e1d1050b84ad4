package unnamed;

import java.io.IOException;

/**
 * Reads from the port until the port is closed under it; {@code done} tells that the read ended.
 */
class StreamReader implements Runnable {

	@Override
	public void run() {
		TestSequenceRunner.ready = true;
		try {
			while (ServerLink.inStream.read() >= 0) {
				// reads until the port closes
			}
		} catch (IOException e) {
			// the port was closed
		}
		TestSequenceRunner.done = true;
	}
}
