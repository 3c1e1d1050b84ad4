package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Fetches a file from a web server, as the updater reads its version file. */
public class RemoteClient {

	/** The file's bytes, or null where the server does not answer with it. */
	public byte[] download(String url) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(10000);
		connection.setReadTimeout(10000);
		if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
			connection.disconnect();
			return null;
		}
		try (InputStream in = connection.getInputStream()) {
			return in.readAllBytes();
		}
	}
}
