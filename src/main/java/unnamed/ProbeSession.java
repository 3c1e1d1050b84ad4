package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import zalvitec.g_2;

/**
 * A serial port open on the serial device, through its native bridge ({@code zalvitec.g_2}).
 * A read waits for the receive threshold (one byte when none is set), or, when a receive timeout
 * is set, until no byte has come for that long, and then returns what has come. A thread hands
 * the events that are switched on to the port's listener while the port is open.
 */
public class ProbeSession extends SerialPortExtended {

	private final int fd;
	private volatile boolean open = true;
	private volatile boolean busy;
	private int receiveTimeout = -1;
	private int receiveThreshold = -1;
	private final OutputStream output = new BufferedNativeOutputStream(this);
	private final InputStream input = new PortInputStream();
	private NodeEventListener listener;
	private Thread events;
	// switched on event kinds: 1 bytes came in, 3 CTS, 4 DSR, 5 ring indicator, 6 carrier detect
	private final boolean[] notify = new boolean[7];

	ProbeSession(String name) {
		fd = g_2.open(name);
	}

	static void ensureOpen(ProbeSession port) throws IOException {
		if (!port.open) {
			throw new IOException("port closed");
		}
	}

	static int getFd(ProbeSession port) {
		port.busy = true;
		return port.fd;
	}

	/** Whether a write is under way. */
	static void setBusy(ProbeSession port, boolean busy) {
		port.busy = busy;
	}

	/** The device refused a write: the port is closed. */
	void markFailed() {
		close();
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
	public void close() {
		if (open) {
			open = false;
			g_2.close(fd);
		}
		if (events != null && events != Thread.currentThread()) {
			try {
				events.join();
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
	}

	/** Whether events may still be handed to the listener. */
	boolean hasPendingEvents() {
		return events != null && events.isAlive();
	}

	@Override
	public void setSerialParams(int speed, int dataBits, int stopBits, int parity) throws ApplicationException {
		if (speed <= 0 || dataBits < 5 || dataBits > 8 || stopBits < 1 || stopBits > 3 || parity < 0 || parity > 4) {
			throw new ApplicationException(speed + " " + dataBits + " " + stopBits + " " + parity);
		}
		g_2.setParams(fd, dataBits, stopBits, parity);
	}

	@Override
	public void setReceiveTimeout(int millis) {
		receiveTimeout = millis;
	}

	@Override
	public void setReceiveThreshold(int count) {
		receiveThreshold = count;
	}

	@Override
	public void clearReceiveThreshold() {
		receiveThreshold = -1;
	}

	@Override
	public void clearReceiveTimeout() {
		receiveTimeout = -1;
	}

	@Override
	public void setRTS(boolean on) {
		g_2.setLine(fd, 0, on);
	}

	@Override
	public void setDTR(boolean on) {
		g_2.setLine(fd, 1, on);
	}

	@Override
	public void enableNotification(boolean on) {
		notify[1] = on;
	}

	@Override
	public void setNotifyOnCTS(boolean on) {
		notify[3] = on;
	}

	@Override
	public void setNotifyOnDSR(boolean on) {
		notify[4] = on;
	}

	@Override
	public void setNotifyOnRingIndicator(boolean on) {
		notify[5] = on;
	}

	@Override
	public void setNotifyOnCarrierDetect(boolean on) {
		notify[6] = on;
	}

	@Override
	public void addEventListener(NodeEventListener listener) {
		this.listener = listener;
		if (events == null) {
			events = new Thread(this::deliverEvents);
			events.setDaemon(true);
			events.start();
		}
	}

	/** Watches the input lines and the bytes that come in, every millisecond, while the port is open. */
	private void deliverEvents() {
		int lines = g_2.lines(fd);
		int received = g_2.available(fd);
		while (open) {
			try {
				Thread.sleep(1);
			} catch (InterruptedException e) {
				return;
			}
			if (!open) {
				return;
			}
			int nowLines = g_2.lines(fd);
			int nowReceived = g_2.available(fd);
			for (int kind = 3; kind <= 6; kind++) {
				int bit = 1 << (kind - 3);
				if ((lines & bit) != (nowLines & bit) && notify[kind]) {
					listener.handle(new StateChangeEvent(this, kind, (lines & bit) != 0, (nowLines & bit) != 0));
				}
			}
			if (nowReceived > received && notify[1]) {
				listener.handle(new StateChangeEvent(this, 1, false, true));
			}
			lines = nowLines;
			// what the listener read is no longer counted
			received = g_2.available(fd);
		}
	}

	private int receive(byte[] buffer, int offset, int length) throws IOException {
		ensureOpen(this);
		int need = Math.min(receiveThreshold >= 0 ? receiveThreshold : 1, length);
		int received = g_2.available(fd);
		long deadline = System.currentTimeMillis() + receiveTimeout;
		while (received < need && (receiveTimeout < 0 || System.currentTimeMillis() < deadline)) {
			try {
				Thread.sleep(1);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				break;
			}
			ensureOpen(this);
			int now = g_2.available(fd);
			if (now > received) {
				received = now;
				deadline = System.currentTimeMillis() + receiveTimeout;
			}
		}
		return g_2.read(fd, buffer, offset, length);
	}

	/** The port's input: a read of one byte answers -1 when none came in time. */
	private final class PortInputStream extends InputStream {

		@Override
		public int read() throws IOException {
			byte[] one = new byte[1];
			return receive(one, 0, 1) == 1 ? one[0] & 0xFF : -1;
		}

		@Override
		public int read(byte[] buffer, int offset, int length) throws IOException {
			return receive(buffer, offset, length);
		}

		@Override
		public int available() throws IOException {
			ensureOpen(ProbeSession.this);
			return g_2.available(fd);
		}
	}
}
