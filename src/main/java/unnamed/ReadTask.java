package unnamed;

import java.io.IOException;

/**
 * The stream writing step's reader: one read of the whole buffer, timed. While it reads, the step's
 * {@code finished} flag is set; {@code progress} is what it read.
 */
class ReadTask implements Runnable {

	@Override
	public void run() {
		StreamWriterBench.finished = true;
		StreamWriterBench.startTime = System.currentTimeMillis();
		try {
			StreamWriterBench.progress = ServerLink.inStream.read(StreamWriterBench.readBuffer, 0, StreamWriterBench.readBuffer.length);
		} catch (IOException e) {
			e.printStackTrace();
		}
		StreamWriterBench.endTime = System.currentTimeMillis();
		StreamWriterBench.finished = false;
	}
}
