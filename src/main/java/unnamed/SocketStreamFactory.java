package unnamed;

import java.io.IOException;
import java.net.Socket;

/**
 * Supplies the input and output streams of a socket for channel 0.
 *
 */
public class SocketStreamFactory implements SocketResponder {

	public Object[] streamsFor(int arg_i, Socket s) throws IOException {
		if (arg_i == 0)
			return new Object[] { s.getInputStream(), s.getOutputStream() };
		return null;
	}
}
