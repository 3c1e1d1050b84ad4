package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;

/**
 * A proxy server that connections go through, as the proxy dialog ({@link ConnectDialog}) makes
 * it: its address and port, its SOCKS version, the proxy it is named behind ({@code owner}, kept
 * with it), and the hosts that are reached without it ({@code entries}). {@link #connect()} opens
 * the connection to it; each kind of proxy writes its requests ({@code createSession…}).
 */
public abstract class ConnectionInfo {
	ConnectionInfo owner;
	InetAddress address;
	int port;
	int version;
	ItemList2 entries = new ItemList2();
	Socket socket;
	InputStream inputStream;
	OutputStream outputStream;

	ConnectionInfo(ConnectionInfo owner, String host, int port) throws UnknownHostException {
		this(owner, InetAddress.getByName(host), port);
	}

	ConnectionInfo(ConnectionInfo owner, InetAddress address, int port) {
		this.owner = owner;
		this.address = address;
		this.port = port;
	}

	/** Opens the connection to the proxy; a proxy that cannot be reached fails. */
	protected void connect() throws ErrorCodeException {
		try {
			socket = new Socket(address, port);
			inputStream = socket.getInputStream();
			outputStream = socket.getOutputStream();
		} catch (IOException e) {
			throw new ErrorCodeException(131072, e.toString());
		}
	}

	/** Closes the connection to the proxy, if it is open. */
	void abort() {
		try {
			if (socket != null) {
				socket.close();
			}
		} catch (IOException e) {
			// closing what is already broken
		}
		socket = null;
		inputStream = null;
		outputStream = null;
	}

	/** A proxy of the same settings, without a connection. */
	protected abstract ConnectionInfo duplicate();

	protected abstract NetMessage createSession(int command, InetAddress host, int port);

	protected abstract NetMessage createSessionByHost(int command, String host, int port) throws UnknownHostException;

	/** Reads the proxy's reply. */
	protected abstract NetMessage createSessionFromStream(InputStream in) throws ErrorCodeException, IOException;
}
