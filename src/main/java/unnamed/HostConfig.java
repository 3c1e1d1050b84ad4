package unnamed;

/** The host and port that a relayed request's headers name ({@link Connection2#parseHeaders}). */
public class HostConfig {
	final Connection2 connection;
	String host;
	int port;

	HostConfig(Connection2 connection) {
		this.connection = connection;
	}

	void setHost(String host) {
		this.host = host;
	}

	void setPort(int port) {
		this.port = port;
	}
}
