package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in for the client's update server, which stands in no file: a web server on this machine
 * that serves the files of a folder by their names (the update archives), and the folder's
 * version file, {@code version.json}, for any other name (the updater asks for it under a name
 * followed by random letters). Start: {@code java unnamed.UpdateServer <port> <folder>}; the client
 * finds it through the setting {@code update.server} (http://localhost:8091/ unless set).
 */
public class UpdateServer {
	private final HttpServer server;
	private final File folder;
	/** The paths asked for, in order. */
	final List<String> requests = new CopyOnWriteArrayList<>();

	public UpdateServer(int port, File folder) throws IOException {
		this.folder = folder;
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", this::serve);
		server.start();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private void serve(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		requests.add(path);
		File file = new File(folder, path.substring(path.lastIndexOf('/') + 1));
		if (!file.isFile()) {
			file = new File(folder, "version.json");
		}
		byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
		boolean head = "HEAD".equals(exchange.getRequestMethod());
		if (head) {
			exchange.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
		}
		exchange.sendResponseHeaders(file.isFile() ? 200 : 404, head ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			if (!head) {
				out.write(body);
			}
		}
	}

	public static void main(String[] args) throws IOException {
		new UpdateServer(Integer.parseInt(args[0]), new File(args[1]));
	}
}
