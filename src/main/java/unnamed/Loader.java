/*
 * Declares opening a serial port by name with an integer option, plus a reset.
 */
package unnamed;

public interface Loader {
    SerialPortBase open(String name, int option);

    void reset();
}
