package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.swing.SwingUtilities;

import com.JsonArray;
import com.JsonParser;

/**
 * The client's link to its account server ({@code Config4.accountServer}), which keeps the master
 * password in the form that {@link CryptoUtil#encrypt} gives it (the master password dialog,
 * {@link PasswordChangeDialog}, stores it there). Once started (an account signed in), it connects
 * in the background ({@link RetryTask2}) and, while connected, asks the server for the stored form
 * at most every 30 s ({@link PollTask2}), keeping the one it had last, and then brings the client's quick
 * commands and the server's together ({@link #syncCommands}). Written from those callers.
 */
public class Connector {
	/** The server's address of the stored master password, which the poll asks. */
	final String pollTarget = "/password";
	/** The server's address of the quick commands, which the sync asks and stores. */
	final String commandsTarget = "/commands";
	private volatile boolean connected;
	/** The stored master password, as this client last stored it or had it from the server; or null. */
	volatile byte[] stored;
	private Thread thread;

	public boolean isConnected() {
		return connected;
	}

	public void setConnected(boolean connected) {
		this.connected = connected;
	}

	/** Whether it polls the server: while it is connected. */
	public boolean isActive() {
		return connected;
	}

	/** Asks the server; it is connected where the server answers. */
	public boolean tryConnect() {
		try {
			open(pollTarget).getResponseCode();
			connected = true;
		} catch (IOException e) {
			connected = false;
		}
		return connected;
	}

	/** Has the server's stored form at the target, if it keeps one; a server that cannot be asked ends the connection. */
	void poll(String target) throws IOException {
		try {
			HttpURLConnection connection = open(target);
			if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
				try (InputStream in = connection.getInputStream()) {
					stored = in.readAllBytes();
				}
			}
		} catch (IOException e) {
			connected = false;
			throw e;
		}
	}

	/**
	 * Stores the master password's form: as the one it keeps, where it {@code replace}s the one kept
	 * (or none is); on the server, where it {@code upload}s (a refusal throws); and, where it
	 * {@code remember}s, as polled now, so the next poll comes 30 s after.
	 */
	public void store(byte[] data, boolean replace, boolean upload, boolean remember) throws IOException {
		if (replace || stored == null) {
			stored = data;
		}
		if (upload) {
			HttpURLConnection connection = open(pollTarget);
			connection.setDoOutput(true);
			try (OutputStream out = connection.getOutputStream()) {
				out.write(data);
			}
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IOException(connection.getResponseCode() + " " + connection.getResponseMessage());
			}
		}
		if (remember) {
			AppContext.getInstance().getProfile().setLastPollTime(System.currentTimeMillis());
		}
	}

	/**
	 * Brings the client's quick commands and the server's together ({@link PlaylistSync}): on the event
	 * thread, the folders and commands that the server keeps (none where it keeps nothing) are merged into
	 * the settings, which are written, and the merged ones are then stored on the server. A server that
	 * cannot be asked ends the connection.
	 */
	void syncCommands() throws Exception {
		try {
			HttpURLConnection connection = open(commandsTarget);
			String kept = "[]";
			if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
				try (InputStream in = connection.getInputStream()) {
					kept = new String(in.readAllBytes(), StandardCharsets.UTF_8);
				}
			}
			JsonArray records = (JsonArray) JsonParser.parse(kept);
			JsonArray[] merged = new JsonArray[1];
			SwingUtilities.invokeAndWait(() -> {
				PlaylistSync.applyRemoteState(records);
				merged[0] = PlaylistSync.serializeTracks(AppContext.getInstance().getSettings().getCategories());
				AppContext.getInstance().reload();
			});
			HttpURLConnection upload = open(commandsTarget);
			upload.setDoOutput(true);
			try (OutputStream out = upload.getOutputStream()) {
				out.write(merged[0].toString().getBytes(StandardCharsets.UTF_8));
			}
			upload.getResponseCode();
		} catch (IOException e) {
			connected = false;
			throw e;
		}
	}

	/** Ends the connection; the background connects again. */
	public void close() {
		connected = false;
	}

	void waitMillis(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	/** Starts the background, once: it connects while it is not connected, and polls while it is. */
	synchronized void start() {
		if (thread != null) {
			return;
		}
		thread = new Thread(() -> {
			while (!Thread.currentThread().isInterrupted()) {
				(connected ? new PollTask2(this) : new RetryTask2(this)).run();
				waitMillis(1000);
			}
		}, "account-server");
		thread.setDaemon(true);
		thread.start();
	}

	private static HttpURLConnection open(String target) throws IOException {
		return (HttpURLConnection) new URL(Config4.accountServer + target).openConnection();
	}
}
