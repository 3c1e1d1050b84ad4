package com;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.function.Consumer;

/**
 * A server on a port of this machine: each connection is handled on a thread of its own
 * ({@link SocketHandler}), which reads its lines and hands each to the listener.
 */
public class LibraryFolder2 implements Closeable {
	private final ServerSocket server;
	private final Consumer<String> listener;

	public LibraryFolder2(int port, Consumer<String> listener) throws IOException {
		this.server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
		this.listener = listener;
		Thread acceptor = new Thread(this::accept, "LibraryFolder2");
		acceptor.setDaemon(true);
		acceptor.start();
	}

	public int getPort() {
		return server.getLocalPort();
	}

	private void accept() {
		while (!server.isClosed()) {
			try {
				Thread handler = new Thread(new SocketHandler(this, server.accept()));
				handler.setDaemon(true);
				handler.start();
			} catch (IOException e) {
				return;
			}
		}
	}

	void handle(Socket socket) throws IOException {
		try (socket; BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8))) {
			for (String line = in.readLine(); line != null; line = in.readLine()) {
				listener.accept(line);
			}
		}
	}

	@Override
	public void close() throws IOException {
		server.close();
	}
}
