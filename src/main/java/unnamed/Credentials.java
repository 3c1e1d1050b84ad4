package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * The SOCKS5 sign-in by user name and password (method 2, RFC 1929): it sends both and hands
 * back the socket's streams once the proxy accepts them, and nothing when it refuses them.
 */
public class Credentials implements SocketResponder {
	private final String user;
	private final String password;

	public Credentials(String user, String password) {
		this.user = user;
		this.password = password;
	}

	public String getUser() {
		return user;
	}

	public String getPassword() {
		return password;
	}

	@Override
	public Object[] streamsFor(int method, Socket socket) throws IOException {
		InputStream in = socket.getInputStream();
		OutputStream out = socket.getOutputStream();
		byte[] name = user.getBytes(StandardCharsets.UTF_8);
		byte[] secret = password.getBytes(StandardCharsets.UTF_8);
		ByteArrayOutputStream request = new ByteArrayOutputStream();
		request.write(1);
		request.write(name.length);
		request.write(name);
		request.write(secret.length);
		request.write(secret);
		out.write(request.toByteArray());
		out.flush();
		int version = in.read();
		int status = in.read();
		return version < 0 || status != 0 ? null : new Object[] { in, out };
	}
}
