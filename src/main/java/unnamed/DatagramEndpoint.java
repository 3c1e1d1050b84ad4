package unnamed;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

/**
 * The UDP socket of a reliable UDP endpoint ({@link Server2}), which its sessions ({@link Call}) and
 * connections send through; {@code sessions} is its session manager. Written from its callers.
 */
public class DatagramEndpoint {
	final DatagramSocket socket;
	ConnectionManager sessions;

	DatagramEndpoint(DatagramSocket socket) {
		this.socket = socket;
	}

	void send(byte[] datagram, InetAddress address, int port) throws IOException {
		socket.send(new DatagramPacket(datagram, datagram.length, address, port));
	}
}
