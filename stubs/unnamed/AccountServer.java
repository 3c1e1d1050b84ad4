package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in for the client's account server, which stands in no file. It listens on this machine
 * and signs in the accounts it was started with: {@code POST /login} with the form fields
 * {@code user} and {@code password} answers 200 and the account's name, or 403. As the licence
 * server it refuses every key: {@code POST /licence} answers 403. It keeps the master password's
 * stored form that the client posts to {@code /password}, and gives it back to a {@code GET} (404
 * while it keeps none); so it does with the quick commands that the client's sync posts to
 * {@code /commands}.
 * Start: {@code java unnamed.AccountServer <port> name=password...}; the client finds it through
 * the setting {@code account.server} (http://localhost:8090 unless set).
 */
public class AccountServer {
	private final HttpServer server;
	private final Map<String, String> accounts;
	private volatile byte[] password;
	private volatile byte[] commands;

	public AccountServer(int port, Map<String, String> accounts) throws IOException {
		this.accounts = accounts;
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/login", this::login);
		server.createContext("/licence", exchange -> answer(exchange, 403, "refused"));
		server.createContext("/password", this::password);
		server.createContext("/commands", this::commands);
		server.start();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private void login(HttpExchange exchange) throws IOException {
		Map<String, String> form = new HashMap<>();
		for (String field : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
			String[] pair = field.split("=", 2);
			if (pair.length == 2) {
				form.put(URLDecoder.decode(pair[0], StandardCharsets.UTF_8), URLDecoder.decode(pair[1], StandardCharsets.UTF_8));
			}
		}
		String user = form.getOrDefault("user", "");
		boolean known = "POST".equals(exchange.getRequestMethod()) && accounts.containsKey(user)
				&& accounts.get(user).equals(form.get("password"));
		answer(exchange, known ? 200 : 403, known ? user : "refused");
	}

	private void password(HttpExchange exchange) throws IOException {
		if ("POST".equals(exchange.getRequestMethod())) {
			password = exchange.getRequestBody().readAllBytes();
		}
		keep(exchange, password);
	}

	/** Answers what it keeps, or 404 while it keeps nothing. */
	private static void keep(HttpExchange exchange, byte[] body) throws IOException {
		exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			if (body != null) {
				out.write(body);
			}
		}
	}

	private void commands(HttpExchange exchange) throws IOException {
		if ("POST".equals(exchange.getRequestMethod())) {
			commands = exchange.getRequestBody().readAllBytes();
		}
		keep(exchange, commands);
	}

	private static void answer(HttpExchange exchange, int code, String text) throws IOException {
		byte[] body = text.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(code, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	public static void main(String[] args) throws IOException {
		Map<String, String> accounts = new HashMap<>();
		for (int i = 1; i < args.length; i++) {
			String[] pair = args[i].split("=", 2);
			accounts.put(pair[0], pair.length == 2 ? pair[1] : "");
		}
		new AccountServer(Integer.parseInt(args[0]), accounts);
	}
}
