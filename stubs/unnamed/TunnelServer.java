package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;

/**
 * Stand-in for the far end of the reliable UDP tunnel, of which the tree holds no server side. On
 * its address (the setting {@code tunnel.server}, this machine where it is not set) and UDP port it
 * takes, through the program's own endpoint ({@link Server2}), the connections that peers open, and
 * relays each to the TCP service on the port given, on the host of {@link ServerSettings}, through the
 * program's {@link Connection2}; the connection closes when the service closes.
 * Start: {@code java unnamed.TunnelServer udpPort servicePort}.
 */
public class TunnelServer implements Receiver {
	final int servicePort;
	final ServerSettings settings = new ServerSettings();
	public final Server2 endpoint;

	public TunnelServer(int port, int servicePort) throws IOException {
		this.servicePort = servicePort;
		endpoint = new Server2(InetAddress.getByName(System.getProperty("tunnel.server", "localhost")), port, this);
	}

	@Override
	public void receive(NetConnection connection) {
		OutputStream toPeer = new OutputStream() {
			@Override
			public void write(int b) throws IOException {
				write(new byte[] {(byte) b}, 0, 1);
			}

			@Override
			public void write(byte[] bytes, int offset, int length) throws IOException {
				try {
					connection.heartbeat.writeBytes(bytes, offset, offset + length);
				} catch (Exception e) {
					throw new IOException(e);
				}
			}
		};
		Connection2 relay = new Connection2(settings, new DataInputStream(connection.receiver.getInputStream()),
				new DataOutputStream(toPeer), 0, 1 << 20, null, servicePort);
		relay.addListener(new ConnectionCallback() {
			@Override
			public void onConnect() {
				connection.requestClose();
			}

			@Override
			public void onMessage(String message) {
				ConsolePrinter.print(message);
			}
		});
	}

	public static void main(String[] args) throws Exception {
		TunnelServer server = new TunnelServer(Integer.parseInt(args[0]), Integer.parseInt(args[1]));
		ConsolePrinter.print(server.endpoint.getPort());
		server.endpoint.join();
	}
}
