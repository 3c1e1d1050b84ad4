package unnamed;

/** The kinds of datagram of the reliable UDP transport, in the second short of each. */
public final class ProtocolCodes {

	public static final short HANDSHAKE = 1;
	public static final short DATA = 2;
	public static final short ACK = 3;
	public static final short RESULT = 4;
	public static final short STATS = 5;
	public static final short ENTRY_LIST = 6;

	private ProtocolCodes() {
	}
}
