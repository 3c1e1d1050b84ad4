package unnamed;

/**
 * Hears a relayed stream ({@link StreamCopier}, {@link Connection2}): its messages, and the closing of
 * the connection's sockets ({@link #onConnect()}, as {@link Connection2#close()} calls it).
 */
public interface ConnectionCallback {
	void onConnect();

	void onMessage(String message);
}
