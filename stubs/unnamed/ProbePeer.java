package unnamed;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the UDP peer (the relay or speed-test server) of {@link UdpProbe}, which stands in no
 * file. It sends each probe datagram back as it came, and answers a {@link MessagePacket} request by
 * measuring the path it names with the program's own {@link UdpProbe#measure}, against its own
 * echo, then sending the delay and delivered share back as a {@link SpeedPacket}.
 * Start: {@code java unnamed.ProbePeer [port]} (130, the probe's port, when none is given).
 */
public class ProbePeer implements Runnable {
	private final DatagramSocket socket;
	private final Set<Integer> answered = new HashSet<>();

	public ProbePeer(int port) throws IOException {
		socket = new DatagramSocket(port, InetAddress.getLoopbackAddress());
	}

	public int getPort() {
		return socket.getLocalPort();
	}

	public void close() {
		socket.close();
	}

	public static void main(String[] args) throws IOException {
		new ProbePeer(args.length > 0 ? Integer.parseInt(args[0]) : 130).run();
	}

	@Override
	public void run() {
		byte[] buffer = new byte[2048];
		while (!socket.isClosed()) {
			DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
			try {
				socket.receive(packet);
				if (packet.getLength() >= 24 && IntBytes.readInt(buffer, 0) == PacketType.REQUEST) {
					int id = IntBytes.readInt(buffer, 4);
					// the probe sends each request three times: the first starts the measure
					if (answered.add(id)) {
						String uri = new String(buffer, 24, packet.getLength() - 24, StandardCharsets.UTF_8);
						int[] values = new int[4];
						for (int i = 0; i < 4; i++) {
							values[i] = IntBytes.readInt(buffer, 8 + 4 * i);
						}
						SocketAddress client = packet.getSocketAddress();
						ThreadPools.executor.execute(() -> answer(id, uri, values[1], values[2], values[3], client));
					}
				} else {
					socket.send(new DatagramPacket(buffer, packet.getLength(), packet.getSocketAddress()));
				}
			} catch (IOException e) {
				// closed, or a datagram that could not go back
			}
		}
	}

	private void answer(int id, String uri, int max, int count, int rounds, SocketAddress client) {
		Parameters result = new UdpProbe(uri, getPort()).measure(max, count, rounds);
		byte[] reply = new byte[16];
		IntBytes.writeInt(PacketType.RESPONSE, reply, 0);
		IntBytes.writeInt(id, reply, 4);
		IntBytes.writeInt(result.delay, reply, 8);
		IntBytes.writeInt(Float.floatToIntBits(result.scale), reply, 12);
		try {
			socket.send(new DatagramPacket(reply, reply.length, client));
		} catch (IOException e) {
			// the client has gone
		}
	}
}
