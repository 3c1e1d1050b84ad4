package unnamed;

/**
 * A serial port: its line settings, and how long and for how many bytes a read waits.
 */
public abstract class SerialPortExtended extends SerialPortBase {

	/** Parity: 0 none, 1 odd, 2 even, 3 mark, 4 space. Stop bits: 1, 2, or 3 for one and a half. */
	public abstract void setSerialParams(int speed, int dataBits, int stopBits, int parity) throws ApplicationException;

	/** A read returns after this many milliseconds at the latest, with what it has; 0 returns at once. */
	public abstract void setReceiveTimeout(int millis) throws ApplicationException;

	/** A read waits for this many bytes (or fewer, when fewer are asked for); 0 does not wait. */
	public abstract void setReceiveThreshold(int count) throws ApplicationException;

	/** A read waits for one byte again. */
	public abstract void clearReceiveThreshold();

	/** A read waits with no time limit again. */
	public abstract void clearReceiveTimeout();

	public abstract void setRTS(boolean on);

	public abstract void setDTR(boolean on);

	/** The listener hears the events that are switched on below; a port has one listener. */
	public abstract void addEventListener(NodeEventListener listener);

	/** Events of kind 1 when bytes come in. */
	public abstract void enableNotification(boolean on);

	/** Events of kind 3 when CTS changes. */
	public abstract void setNotifyOnCTS(boolean on);

	/** Events of kind 4 when DSR changes. */
	public abstract void setNotifyOnDSR(boolean on);

	/** Events of kind 5 when the ring indicator changes. */
	public abstract void setNotifyOnRingIndicator(boolean on);

	/** Events of kind 6 when carrier detect changes. */
	public abstract void setNotifyOnCarrierDetect(boolean on);

	/** Sends a command of the given length: its bytes count up from 1. */
	public void sendCommand(int length) throws java.io.IOException {
		byte[] command = new byte[length];
		for (int i = 0; i < length; i++) {
			command[i] = (byte) (i + 1);
		}
		getOutputStream().write(command);
	}

	/** Sends what the port's output still holds. */
	public void flush() throws java.io.IOException {
		getOutputStream().flush();
	}
}
