/*
 * Represents one relayed connection, possibly split into separate input and output sockets.
 * Construction hands the streams to a StreamPump on Server2's executor, so data starts moving
 * before the constructor returns. close hands each socket that is present to its own closing task
 * on that same executor, then calls onConnect on every registered ConnectionCallback. parseHeaders
 * turns a header block into a HostConfig from the lines that begin with linePrefix.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.Semaphore;

/**
 * A single socket connection, or pair of half-connections
 */
public class Connection2 {

	/**
	 * Set once by close and never cleared, so a second close call does nothing.
	 */
	boolean closed = false;

	int readTimeout = 2000;

	private static final String linePrefix;
	static {
		// Built once at class load: each char is XORed with 3 XOR a key that cycles every seven
		// positions, and the result is interned.
		char[] chars = "".toCharArray();
		for (int t = 0; t < chars.length; t++) {
			int key;
			switch (t % 7) {
			case 0:
				key = 0x30;
				break;
			case 1:
				key = 0x18;
				break;
			case 2:
				key = 0x72;
				break;
			case 3:
				key = 0x3C;
				break;
			case 4:
				key = 0x47;
				break;
			case 5:
				key = 0x59;
				break;
			default:
				key = 0x41;
				break;
			}
			chars[t] = (char) (chars[t] ^ (3 ^ key));
		}
		linePrefix = new String(chars).intern();
	}

	/**
	 * Defaults to 100 MiB (104,857,600 bytes); both constructors overwrite it with maxBuffer.
	 */
	int maxBufferSize = 1024 * 1024 * 100;

	Socket inputSocket;

	Socket outputSocket;

	boolean active = false;

	byte[] payload;

	int localPort;

	String sessionName = "";

	ArrayList<byte[]> queue = new ArrayList<byte[]>();

	Semaphore signal = new Semaphore(0);

	int sent = 0;

	int retries = -1;

	static int STATE_IDLE = 1;
	static int STATE_BUSY = 2;

	/**
	 * Starts at 0, which matches neither STATE_IDLE nor STATE_BUSY.
	 */
	int state = 0;

	public Connection2(ServerSettings handler, DataInputStream input, DataOutputStream output,
			int mode, int maxBuffer) {

		// Delegates with no payload and port 0.
		this(handler, input, output, mode, maxBuffer, null, 0);
	}

	public Connection2(ServerSettings handler, DataInputStream input, DataOutputStream output,
			int mode, int maxBuffer, byte[] payload, int port) {

		this.handler = handler;

		this.listeners = new Vector<ConnectionCallback>();

		this.maxBufferSize = maxBuffer;

		this.payload = payload;

		this.mode = mode;

		// Runs last, after every field has been assigned; the pump gets this connection, the
		// payload, the output stream, the port and the input stream.
		Server2.executor.execute(new StreamPump(this, payload, output, port, input));
	}

	void notifyListeners() {

		// Only whether this is null matters here, since it decides the first-iteration check
		// below.
		int[] ports = NetConnection.getPorts();

		Iterator<ConnectionCallback> it = this.listeners.iterator();

		// when ports are known, the first listener is taken without checking hasNext
		boolean checkNext = ports == null;

		while (true) {

			if (checkNext && !it.hasNext()) {
				return;
			}

			ConnectionCallback l = it.next();
			// Callbacks run on the caller's thread, in the order they were added.
			l.onConnect();

			checkNext = true;
		}
	}

	int mode;

	List<ConnectionCallback> listeners;

	ServerSettings handler;

	int bytesRead = 0;

	void close() {
	if (! closed) {
		closed = true;

		try {
			// Blocks the calling thread for 500 ms; an interrupt ends the wait early and is
			// swallowed, and closing continues.
			Thread.sleep(500);
		} catch (InterruptedException ex) {
		}

		if (this.inputSocket != null) {
			// Each socket is closed by a separate task on the shared executor, so close returns
			// without waiting for either.
			Server2.executor.execute(new CloseStreamTask(this));
		}

		if (this.outputSocket != null) {
			Server2.executor.execute(new StreamCloser(this));
		}

		// Listeners are told once both close tasks are queued, not once they finish.
		this.notifyListeners();
	}
	}

	HostConfig parseHeaders(String header) {

		HostConfig config = new HostConfig(this);

		Object connection = null;

		// Carriage returns and all spaces are removed first, so CRLF line endings and spaced
		// separators still match.
		String data = header.replaceAll("\r", "").replaceAll(" ", "");

		String[] lines = data.split("\n");

		for (String line : lines) {

			if (line.startsWith(linePrefix)) {

				// Drops the first five characters; the rest may hold a port after the separator
				// found below.
				String value = line.substring(5);
				
				int i = value.indexOf("");
				
				if (i > -1) {
					
					String port = value.substring(i + 1);
					// A non-numeric port throws NumberFormatException out of parseHeaders.
					config.setPort(Integer.parseInt(port));
					value = value.substring(0, i);
				}
				// Each matching line overwrites the host, so with duplicate lines the last one
				// wins.
				config.setHost(value);
			}
		}

		return config;
	}

	public void addListener(ConnectionCallback listener) {

		this.listeners.add(listener);
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public int getLocalPort() {
		return localPort;
	}

	public void setLocalPort(int localPort) {
		this.localPort = localPort;
	}

	public String getSessionName() {
		return sessionName;
	}

	public void setSessionName(String sessionName) {
		this.sessionName = sessionName;
	}

	public Socket getInputSocket() {
		return inputSocket;
	}

	public void setInputSocket(Socket inputSocket) {
		this.inputSocket = inputSocket;
	}

	public Socket getOutputSocket() {
		return outputSocket;
	}

	public void setOutputSocket(Socket outputSocket) {
		this.outputSocket = outputSocket;
	}

	public int getRetries() {
		return retries;
	}

	public void setRetries(int retries) {
		this.retries = retries;
	}

	public int getBytesRead() {
		return bytesRead;
	}

	public void setBytesRead(int bytesRead) {
		this.bytesRead = bytesRead;
	}

	public ServerSettings getHandler() {
		return handler;
	}

	public void setHandler(ServerSettings handler) {
		this.handler = handler;
	}
}
