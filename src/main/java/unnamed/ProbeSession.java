package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import zalvitec.g_2;

/**
 * A serial port open on the serial device, through its native bridge ({@code zalvitec.g_2}).
 * A read waits for the receive threshold (one byte when none is set), or until the receive
 * timeout when one is set, and then returns what has come.
 */
public class ProbeSession extends SerialPortExtended {

	private final int fd;
	private volatile boolean open = true;
	private volatile boolean busy;
	private int receiveTimeout = -1;
	private int receiveThreshold = -1;
	private final OutputStream output = new BufferedNativeOutputStream(this);
	private final InputStream input = new PortInputStream();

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

	private int receive(byte[] buffer, int offset, int length) throws IOException {
		ensureOpen(this);
		int need = Math.min(receiveThreshold >= 0 ? receiveThreshold : 1, length);
		long deadline = System.currentTimeMillis() + receiveTimeout;
		while (g_2.available(fd) < need && (receiveTimeout < 0 || System.currentTimeMillis() < deadline)) {
			try {
				Thread.sleep(1);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				break;
			}
			ensureOpen(this);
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
