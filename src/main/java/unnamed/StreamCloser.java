package unnamed;

import java.io.IOException;

/** Closes the connection's output socket, ignoring any error (the twin of {@link CloseStreamTask}). */
class StreamCloser implements Runnable {
	final Connection2 owner;

	StreamCloser(Connection2 owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		try {
			owner.outputSocket.close();
		} catch (IOException e) {
		}
	}
}
