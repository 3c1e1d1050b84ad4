package unnamed;

/** The totals of a relayed stream that {@code StreamPumper} reports: the bytes relayed, and those it has read. */
public final class SocketRelayClient {
	static long totalBytes;
	static long chunkCount;

	private SocketRelayClient() {
	}
}
