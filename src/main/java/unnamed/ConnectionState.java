package unnamed;

import java.net.InetAddress;

/**
 * A TCP connection that the packet capture follows, by its address and port, as its registry
 * ({@code ConnectionRegistry}) keeps it and the capture's listener sets it. It stands in no file;
 * only these stand yet.
 */
public class ConnectionState {
	private InetAddress address;
	private int port;

	public InetAddress getAddress() {
		return address;
	}

	public void setAddress(InetAddress address) {
		this.address = address;
	}

	public int getPort() {
		return port;
	}

	public void setPort(int port) {
		this.port = port;
	}
}
