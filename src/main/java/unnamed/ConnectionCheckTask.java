package unnamed;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/** Asks the client's server ({@code Config4.accountServer}) and logs its answer, or why it could not be asked. */
class ConnectionCheckTask implements Runnable {
	final ActionDispatcher2 owner;

	ConnectionCheckTask(ActionDispatcher2 owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(Config4.accountServer).openConnection();
			connection.setConnectTimeout(5000);
			owner.logPanel.log(Config4.accountServer + " " + connection.getResponseCode());
			connection.disconnect();
		} catch (IOException e) {
			owner.logPanel.log(Config4.accountServer + " " + e);
		}
	}
}
