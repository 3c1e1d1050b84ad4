package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;

/** A SOCKS4 request, with the user's id, or its reply: the version, the command or reply code, the port and the IPv4 address. */
public class UserRequest extends NetMessage {
	private final String user;

	UserRequest(int command, InetAddress ip, int port, String user) {
		this.command = command;
		this.ip = ip;
		this.port = port;
		this.user = user;
	}

	/** Reads a reply; its first byte is 0, and any other fails. */
	UserRequest(InputStream in) throws ErrorCodeException, IOException {
		DataInputStream data = new DataInputStream(in);
		if (data.readUnsignedByte() != 0) {
			throw new ErrorCodeException(196608);
		}
		command = data.readUnsignedByte();
		port = data.readUnsignedShort();
		byte[] address = new byte[4];
		data.readFully(address);
		ip = InetAddress.getByAddress(address);
		user = null;
	}

	@Override
	public void write(OutputStream out) throws IOException {
		ByteArrayOutputStream request = new ByteArrayOutputStream();
		request.write(4);
		request.write(command);
		request.write(port >> 8);
		request.write(port);
		request.write(ip.getAddress());
		request.write(user.getBytes(StandardCharsets.US_ASCII));
		request.write(0);
		out.write(request.toByteArray());
		out.flush();
	}
}
