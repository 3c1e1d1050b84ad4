package unnamed;

import java.net.DatagramPacket;
import java.nio.charset.StandardCharsets;

/**
 * The request of {@link UdpProbe#probe}: the peer measures the path to {@code uri} with {@code count}
 * probes over {@code max} ms, each sent {@code recent} times ({@code fixed}, a probe size, goes along). Its ints, high
 * byte first: type, id, fixed, max, count, recent, then the uri in UTF-8.
 */
public class MessagePacket {
	final int id;
	final String uri;
	final int fixed;
	final int max;
	final int count;
	final int recent;

	public MessagePacket(int id, String uri, int fixed, int max, int count, int recent) {
		this.id = id;
		this.uri = uri;
		this.fixed = fixed;
		this.max = max;
		this.count = count;
		this.recent = recent;
	}

	public DatagramPacket toPacket() {
		byte[] name = uri.getBytes(StandardCharsets.UTF_8);
		byte[] data = new byte[24 + name.length];
		int[] values = { PacketType.REQUEST, id, fixed, max, count, recent };
		for (int i = 0; i < values.length; i++) {
			IntBytes.writeInt(values[i], data, 4 * i);
		}
		System.arraycopy(name, 0, data, 24, name.length);
		return new DatagramPacket(data, data.length);
	}
}
