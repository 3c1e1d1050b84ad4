package unnamed;

/** Settings of the reliable UDP transport. */
public final class NetworkSettings {

	/** The first short of each of its datagrams, which tells them from others. */
	public static final short PACKET_TYPE = 0x5544;

	/** The most sequence numbers that one acknowledgement names. */
	public static int cacheSize = 128;

	private NetworkSettings() {
	}
}
