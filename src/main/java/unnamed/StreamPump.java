package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.Socket;

/**
 * Relays a connection ({@link Connection2}) to the service on the port of its settings' host: the
 * payload first, then what its input brings to the service, and what the service answers to its
 * output, each way until its end; then the connection closes.
 */
class StreamPump implements Runnable {
	final Connection2 connection;
	final byte[] payload;
	final DataOutputStream output;
	final int port;
	final DataInputStream input;

	StreamPump(Connection2 connection, byte[] payload, DataOutputStream output, int port, DataInputStream input) {
		this.connection = connection;
		this.payload = payload;
		this.output = output;
		this.port = port;
		this.input = input;
	}

	@Override
	public void run() {
		try {
			Socket socket = new Socket(connection.handler.host, port);
			connection.setInputSocket(socket);
			connection.setOutputSocket(socket);
			connection.active = true;
			Server2.executor.execute(() -> {
				try {
					new StreamCopier().copy(socket.getInputStream(), output, connection.maxBufferSize, null);
					output.flush();
				} catch (Exception e) {
					ConsolePrinter.print(e);
				}
				connection.close();
			});
			if (payload != null) {
				socket.getOutputStream().write(payload);
			}
			new StreamCopier().copy(input, socket.getOutputStream(), connection.maxBufferSize, null);
			socket.shutdownOutput();
		} catch (Exception e) {
			ConsolePrinter.print(e);
			connection.close();
		}
	}
}
