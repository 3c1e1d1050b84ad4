package unnamed;

import java.io.IOException;
import java.net.Socket;

/**
 * A way of signing in to a SOCKS5 proxy, by its method number ({@code ConnectionSocket} keeps
 * one for each): it gives the streams to go on with over the proxy's socket, or null when it
 * cannot. Written from its implementer, {@code SocketStreamFactory} (no signing in).
 */
public interface SocketResponder {
	Object[] streamsFor(int method, Socket socket) throws IOException;
}
