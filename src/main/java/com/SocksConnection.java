/*
 * Opens a TCP connection to a SOCKS4 proxy, optionally through a JSch SocketFactory, and asks it
 * to CONNECT to a target host and port. connect sends the request, reads the 8-byte reply and
 * checks that the request was granted, and only then stores the socket and streams that the
 * getters return. Credentials must be set before connect for the user id to be sent. close
 * releases everything and resets the fields to null.
 */
package com;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;

public class SocksConnection implements SocketConnection {

	private String user;
	private String password;
	private int port;
	private String host;
	private Socket socket;
	private static int defaultPort;
	private OutputStream output;
	private InputStream input;
	private static final String[] strings;
	static {
		// decodes the string table, which is stored in two parts
		String[] strs = new String[5];
		java.util.Arrays.fill(strs, "");
		int idx = 0;
		String data = "";
		int dataLength = "".length();
		char width = '\r';
		int pos = -1;
		// Decoding runs in two passes over separate data, each with its own starting width and
		// salt. The salt is XORed into the per-index key.
		int salt = 112;
		boolean secondPart = false;
		while (true) {
			pos++;
			char[] chars = data.substring(pos, Math.min(pos + width, data.length())).toCharArray();
			for (int x = 0; x < chars.length; x++) {
				int key;
				switch (x % 7) {
				case 0:
					key = 19;
					break;
				case 1:
					key = 35;
					break;
				case 2:
					key = 63;
					break;
				case 3:
					key = 59;
					break;
				case 4:
					key = 125;
					break;
				case 5:
					key = 45;
					break;
				default:
					key = 39;
					break;
				}
				chars[x] = (char) (chars[x] ^ (salt ^ key));
			}
			strs[idx++] = new String(chars).intern();
			if ((pos += width) < dataLength) {
				width = data.charAt(pos);
				continue;
			}
			// After the first data runs out, the loop restarts on the second data with salt 50,
			// and it stops when that second data is used up too.
			if (secondPart) {
				break;
			}
			data = "";
			dataLength = "".length();
			width = '\u001f';
			pos = -1;
			salt = 50;
			secondPart = true;
		}
		strings = strs;
		// 1080 is the standard SOCKS port.
		defaultPort = 1080;
	}

	public SocksConnection(String host) {
		String server = host;
		int port = defaultPort;
		// Accepts "host:port". For "proxy:1081" this gives host "proxy" and port 1081. For
		// "proxy:abc", server is already set to "proxy" before parseInt throws, so the port stays
		// 1080.
		if (host.indexOf(':') != -1) {
			try {
				server = host.substring(0, host.indexOf(':'));
				port = Integer.parseInt(host.substring(host.indexOf(':') + 1));
			} catch (Exception e) {
			}
		}
		this.host = server;
		this.port = port;
	}

	public SocksConnection(String host, int port) {
		this.host = host;
		this.port = port;
	}

	public void setCredentials(String user, String password) {
		this.user = user;
		this.password = password;
	}

	@Override
	public void connect(com.jcraft.jsch.SocketFactory proxyFactory, String host2, int port2, int timeout) throws AppException {
		try {
			// With no factory, the socket is opened directly with the timeout; otherwise the
			// factory creates the socket and supplies its streams.
			if (proxyFactory == null) {
				socket = ArrayUtil.openSocket(this.host, port, timeout);
				input = socket.getInputStream();
				output = socket.getOutputStream();
			} else {
				socket = proxyFactory.createSocket(this.host, port);
				input = proxyFactory.getInputStream(socket);
				output = proxyFactory.getOutputStream(socket);
			}
			// A positive timeout also becomes the read timeout for the reply below.
			if (timeout > 0) {
				socket.setSoTimeout(timeout);
			}
			socket.setTcpNoDelay(true);
			byte[] buffer = new byte[1024];
			int index = 0;
			// SOCKS4 header: version 4, then command 1 (CONNECT).
			buffer[index++] = 4;
			buffer[index++] = 1;
			// The destination port is sent big-endian; for example, 22 becomes 0x00 0x16.
			buffer[index++] = (byte) (port2 >>> 8);
			buffer[index++] = (byte) (port2 & 0xFF);
			try {
				// The target host is resolved locally, and its raw address bytes follow the port.
				byte[] ip = InetAddress.getByName(host2).getAddress();
				for (int i = 0; i < ip.length; i++) {
					buffer[index++] = ip[i];
				}
			} catch (UnknownHostException e) {
				throw new AppException(strings[1] + e.toString(), e);
			}
			if (user != null) {
				System.arraycopy(ArrayUtil.toBytes(user), 0, buffer, index, user.length());
				index += user.length();
			}
			// A zero byte ends the user id field, and the request is sent whether or not a user
			// was set.
			buffer[index++] = 0;
			output.write(buffer, 0, index);
			int total = 0;
			// The reply is exactly 8 bytes; read may return fewer, so the loop keeps reading until
			// all 8 arrive or the stream ends.
			int count = 8;
			while (total < count) {
				int n = input.read(buffer, total, count - total);
				if (n <= 0) {
					throw new AppException(strings[2]);
				}
				total += n;
			}
			// The first reply byte is the reply version and must be 0.
			if (buffer[0] != 0) {
				throw new AppException(strings[3] + buffer[0]);
			}
			// A reply code of 90 means the request was granted; any other code closes the socket
			// and is reported in the exception.
			if (buffer[1] != 90) {
				try {
					socket.close();
				} catch (Exception e) {
				}
				String error = strings[4] + buffer[1];
				throw new AppException(error);
			}
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			try {
				if (socket != null)
					socket.close();
			} catch (Exception e2) {
			}
			throw new AppException(strings[0] + e.toString(), e);
		}
	}

	@Override
	public InputStream getInputStream() {
		return input;
	}

	@Override
	public OutputStream getOutputStream() {
		return output;
	}

	@Override
	public Socket getSocket() {
		return socket;
	}

	@Override
	public void close() {
		try {
			if (input != null) {
				input.close();
			}
			if (output != null) {
				output.close();
			}
			if (socket != null) {
				socket.close();
			}
		} catch (Exception e) {
		}
		// After close, the getters return null until connect succeeds again.
		input = null;
		output = null;
		socket = null;
	}

	public static int getDefaultPort() {
		return defaultPort;
	}

}
