package unnamed;

/**
 * Finds a serial port by its name and opens it on the serial device.
 */
public class DriverFactory {

	private final String name;

	private DriverFactory(String name) {
		this.name = name;
	}

	/** The port of this name; a blank name names none. */
	public static DriverFactory getDriver(String name) {
		if (name == null || name.isEmpty()) {
			throw new RunnerException(name);
		}
		return new DriverFactory(name);
	}

	/** Opens the port for the named owner; the device has no waiting for a port in use. */
	public SerialPortBase open(String owner, int timeout) {
		return new ProbeSession(name);
	}
}
