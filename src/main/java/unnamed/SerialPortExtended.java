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
}
