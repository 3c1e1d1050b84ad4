package unnamed;

import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;

class SocketConnector implements Runnable {
	final ResourceEntry config;

	SocketConnector(ResourceEntry resource) {
		this.config = resource;
	}

	@Override
	public void run() {
		// -- attempt connection
		long currentTime = System.currentTimeMillis();
		Socket socket = null;
		try {
			socket = new Socket(config.getName(), config.getVersion());
			// -- connected - store the time the connection took
			this.config.setLastModified(System.currentTimeMillis() - currentTime);
			// -- mark as reachable
			this.config.setEnabled(true);
		} catch (UnknownHostException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (socket != null) {
				try {
					socket.close();
				} catch (IOException e) {
					// -- nothing we can do here
				}
			}
		}
	}

}
