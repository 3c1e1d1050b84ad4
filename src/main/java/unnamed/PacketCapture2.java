package unnamed;

import java.io.IOException;
import java.net.Socket;

/**
 * The server of {@code SocketAcceptThread}, which hands it each socket it accepts to start its
 * streams. It stands in no file: the files in the build call this one method of it.
 */
interface PacketCapture2 {
	void startStreams(Socket socket) throws IOException;
}
