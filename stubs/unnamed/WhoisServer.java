package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Stand-in for the whois server that {@link WhoisQueryThread} asks, which stands in no file. It
 * listens on this machine, reads a query (up to a line end, or what came before a short pause, as
 * the query's line end is a blank string), looks the name up in the records it was given and
 * answers the record's lines, or a "no match" line.
 * Start: {@code java unnamed.WhoisServer name=record...} (port 43; a record's lines split by "|").
 */
public class WhoisServer implements Runnable {
	private final ServerSocket socket;
	private final Map<String, String> records;
	/** The names asked for, in order. */
	final java.util.List<String> queries = new java.util.concurrent.CopyOnWriteArrayList<>();

	public WhoisServer(int port, Map<String, String> records) throws IOException {
		socket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
		this.records = records;
	}

	@Override
	public void run() {
		while (!socket.isClosed()) {
			try (Socket client = socket.accept()) {
				String query = readQuery(client);
				queries.add(query);
				String record = records.get(query.toLowerCase());
				String answer = record == null ? "No match for \"" + query + "\".\r\n" : record.replace("|", "\r\n") + "\r\n";
				OutputStream out = client.getOutputStream();
				out.write(answer.getBytes(StandardCharsets.UTF_8));
				out.flush();
			} catch (IOException e) {
				// a closed server ends the loop; a broken client is dropped
			}
		}
	}

	private static String readQuery(Socket client) throws IOException {
		client.setSoTimeout(300);
		InputStream in = client.getInputStream();
		ByteArrayOutputStream query = new ByteArrayOutputStream();
		try {
			for (int b; (b = in.read()) != -1 && b != '\n';) {
				query.write(b);
			}
		} catch (SocketTimeoutException e) {
			// the query ends where the client paused
		}
		return query.toString(StandardCharsets.UTF_8).trim();
	}

	public void close() throws IOException {
		socket.close();
	}

	public static void main(String[] args) throws IOException {
		Map<String, String> records = new java.util.HashMap<>();
		for (String arg : args) {
			int split = arg.indexOf('=');
			records.put(arg.substring(0, split).toLowerCase(), arg.substring(split + 1));
		}
		new WhoisServer(43, records).run();
	}
}
