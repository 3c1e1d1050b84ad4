package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;

/**
 * A SOCKS5 request or reply (RFC 1928): the version, the command or reply code, a reserved byte,
 * the address (IPv4, a host name or IPv6) and the port.
 */
public class PortReply extends NetMessage {

	public PortReply(int command, InetAddress ip, int port) {
		this.command = command;
		this.ip = ip;
		this.port = port;
	}

	public PortReply(int command, String host, int port) {
		this.command = command;
		this.host = host;
		this.port = port;
	}

	/** Reads a reply; one that is not a SOCKS5 reply fails. */
	public PortReply(InputStream in) throws ErrorCodeException, IOException {
		DataInputStream data = new DataInputStream(in);
		if (data.readUnsignedByte() != 5) {
			throw new ErrorCodeException(196608);
		}
		command = data.readUnsignedByte();
		data.readUnsignedByte();
		int type = data.readUnsignedByte();
		if (type == 3) {
			byte[] name = new byte[data.readUnsignedByte()];
			data.readFully(name);
			host = new String(name, StandardCharsets.US_ASCII);
		} else if (type == 1 || type == 4) {
			byte[] address = new byte[type == 1 ? 4 : 16];
			data.readFully(address);
			ip = InetAddress.getByAddress(address);
		} else {
			throw new ErrorCodeException(196608);
		}
		port = data.readUnsignedShort();
	}

	@Override
	public void write(OutputStream out) throws IOException {
		ByteArrayOutputStream request = new ByteArrayOutputStream();
		request.write(new byte[] { 5, (byte) command, 0 });
		if (ip == null) {
			byte[] name = host.getBytes(StandardCharsets.US_ASCII);
			request.write(3);
			request.write(name.length);
			request.write(name);
		} else {
			byte[] address = ip.getAddress();
			request.write(address.length == 4 ? 1 : 4);
			request.write(address);
		}
		request.write(port >> 8);
		request.write(port);
		out.write(request.toByteArray());
		out.flush();
	}
}
