package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.UnknownHostException;

/** A SOCKS4 proxy, which is given the user's id with each request. */
public class UserConnection extends ConnectionInfo {
	String user;

	public UserConnection(String host, int port, String user) throws UnknownHostException {
		super(null, host, port);
		this.user = user;
		this.version = 4;
	}

	private UserConnection(UserConnection source) {
		super(source.owner, source.address, source.port);
		this.user = source.user;
		this.version = 4;
		this.entries = source.entries;
	}

	@Override
	protected ConnectionInfo duplicate() {
		return new UserConnection(this);
	}

	@Override
	protected NetMessage createSession(int command, InetAddress host, int port) {
		return new UserRequest(command, host, port, user);
	}

	/** SOCKS4 takes addresses only: the host is looked up here. */
	@Override
	protected NetMessage createSessionByHost(int command, String host, int port) throws UnknownHostException {
		return createSession(command, InetAddress.getByName(host), port);
	}

	@Override
	protected NetMessage createSessionFromStream(InputStream in) throws ErrorCodeException, IOException {
		return new UserRequest(in);
	}
}
