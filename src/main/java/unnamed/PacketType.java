package unnamed;

/** The first int of each datagram of the delay and loss probe. */
public final class PacketType {
	/** A request that the peer measure a path ({@link MessagePacket}). */
	public static final int REQUEST = 1;
	/** The peer's answer to a request ({@link SpeedPacket}). */
	public static final int RESPONSE = 2;
	/** A numbered probe, which the peer sends back as it is. */
	public static final int PROBE = 3;

	private PacketType() {
	}
}
