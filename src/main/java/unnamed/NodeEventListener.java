package unnamed;

/** Hears a serial port's events (see {@link SerialPortExtended#addEventListener}). */
public interface NodeEventListener {

	void handle(StateChangeEvent event);
}
