/*
 * Opens blocking Unix domain socket channels through the junixsocket library, either connecting to
 * or binding on a socket file path. The constructor checks once that a channel can be created, so
 * an unusable platform fails at construction, not at first use.
 */
package com;

import java.io.IOException;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;
import java.nio.file.Path;

import org.newsclub.net.unix.AFUNIXServerSocketChannel;
import org.newsclub.net.unix.AFUNIXSocketAddress;
import org.newsclub.net.unix.AFUNIXSocketChannel;

public class UnixSocketFactory implements ChannelFactory {

	private static final String errorMessage;

	static {
		// Built once at class load by XOR-ing each character with a value picked by its position
		// modulo 7; it is only used as the message when the constructor check fails.
		char[] a = "".toCharArray();
		int __n = 37;
		for(int __y = 0;__y < a.length;__y++) {
			switch(__y % 7) {
				case 0:
					a[__y] = (char)(a[__y] ^ (__n ^ 85));
					break;
				case 1:
					a[__y] = (char)(a[__y] ^ (__n ^ 111));
					break;
				case 2:
					a[__y] = (char)(a[__y] ^ (__n ^ 50));
					break;
				case 3:
					a[__y] = (char)(a[__y] ^ (__n ^ 38));
					break;
				case 4:
					a[__y] = (char)(a[__y] ^ (__n ^ 3));
					break;
				case 5:
					a[__y] = (char)(a[__y] ^ (__n ^ 7));
					break;
				default:
					a[__y] = (char)(a[__y] ^ (__n ^ 84));
					break;
			}
		}
		errorMessage = new String(a).intern();
	}

	/**
	 * NoClassDefFoundError is caught together with IOException, so library classes that cannot
	 * load surface as a checked ProcessingException rather than an Error.
	 */
	public UnixSocketFactory() throws ProcessingException {
		try (AFUNIXSocketChannel channel = AFUNIXSocketChannel.open()) {
			// Only checks that a channel can be opened.
		} catch (IOException | NoClassDefFoundError ex) {
			throw new ProcessingException(errorMessage, ex);
		}
	}

	@Override
	public SocketChannel connect(Path socketFile) throws IOException {
		AFUNIXSocketAddress socketAddress = AFUNIXSocketAddress.of(socketFile);
		AFUNIXSocketChannel channel = AFUNIXSocketChannel.open();
		// Blocking mode makes connect return only after the connection is made or has failed; the
		// caller owns the returned channel and must close it.
		channel.configureBlocking(true);
		channel.connect(socketAddress);
		return channel;
	}

	@Override
	public ServerSocketChannel bind(Path socketFile) throws IOException {
		AFUNIXSocketAddress socketAddress = AFUNIXSocketAddress.of(socketFile);
		AFUNIXServerSocketChannel channel = AFUNIXServerSocketChannel.open();
		channel.configureBlocking(true);
		channel.bind(socketAddress);
		return channel;
	}

}
