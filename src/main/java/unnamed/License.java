package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * The client's licence: valid once the licence server ({@code Config4.accountServer},
 * {@code POST /licence} with the form field {@code key}) has taken a key for it. It starts without
 * one; the licence dialog ({@link LicenseDialog}) asks the server.
 */
public class License {
	private volatile boolean valid;

	public boolean isValid() {
		return valid;
	}

	/** Asks the licence server to take the key; the server's answer (or why it could not be asked) comes back. */
	public String activate(String key) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(Config4.accountServer + "/licence").openConnection();
			connection.setDoOutput(true);
			try (OutputStream out = connection.getOutputStream()) {
				out.write(("key=" + URLEncoder.encode(key, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8));
			}
			valid = connection.getResponseCode() == HttpURLConnection.HTTP_OK;
			java.io.InputStream in = valid ? connection.getInputStream() : connection.getErrorStream();
			return in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
		} catch (IOException e) {
			return e.toString();
		}
	}
}
