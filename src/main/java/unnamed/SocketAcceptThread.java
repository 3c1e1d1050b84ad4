/*
 * Runs an endless accept loop on the given ServerSocket. For each connection it prints the prefix
 * and the remote address to standard output, then passes the socket to
 * PacketCapture2.startStreams. An IOException from accepting or starting is printed and the loop
 * continues. run never returns normally; only an unchecked exception ends the thread.
 */
package unnamed;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;

class SocketAcceptThread extends Thread {
	private final ServerSocket serverSocket;
	private static final String logPrefix;
	final PacketCapture2 server;

	// Decodes the packed message prefix.
	static {
		char[] chars = "".toCharArray();
		int key = 90;
		for (int index = 0; index < chars.length; index++) {
			int mask;
			switch (index % 7) {
				case 0:
					mask = 119;
					break;
				case 1:
					mask = 106;
					break;
				case 2:
					mask = 91;
					break;
				case 3:
					mask = 49;
					break;
				case 4:
					mask = 54;
					break;
				case 5:
					mask = 127;
					break;
				default:
					mask = 93;
					break;
			}
			chars[index] = (char) (chars[index] ^ (key ^ mask));
		}
		logPrefix = new String(chars).intern();
	}
	
	SocketAcceptThread(PacketCapture2 packetServer, ServerSocket candidateSocket) {
		super();
		server = packetServer;
		serverSocket = candidateSocket;
	}

	public void run() {
		while (true) {
			try {
				Socket linkSocket = serverSocket.accept();
				System.out.println(logPrefix + linkSocket.getRemoteSocketAddress());
				// startStreams runs on this thread, so the next accept waits until it returns.
				server.startStreams(linkSocket);
			} catch (IOException fault) {
				fault.printStackTrace();
			}
		}
	}
}
