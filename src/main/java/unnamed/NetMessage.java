package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;

/**
 * A request to a proxy or the proxy's reply: the command (or reply code), the address or host
 * name, and the port; each kind of proxy writes it its own way ({@link PortReply},
 * {@link UserRequest}). It also holds an obfuscator guard that the proxy's readers take their
 * normal path by while it is not 0.
 */
public abstract class NetMessage {
	private static int mode = 1;

	int command;
	InetAddress ip;
	String host;
	int port;

	public static int getMode() {
		return mode;
	}

	public static void setMode(int value) {
		mode = value;
	}

	/** Writes the request to the proxy. */
	public abstract void write(OutputStream out) throws IOException;
}
