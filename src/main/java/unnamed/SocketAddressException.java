package unnamed;

import java.net.SocketException;

/**
 * SocketException that also carries the address string it concerns.
 */
public class SocketAddressException extends SocketException {
    /**
     * Constructs a new SocketAddressException with a detail message.
     *
     * @param socketAddress the socket address that caused the problem.
     * @param msg the detail message.
     */
    public SocketAddressException(final String msg, final String socketAddress) {
        super(msg);
        address = socketAddress;
    }

    private String address;

    /**
     * Gets the address associated with this exception.
     *
     * @return the socket address string.
     */
    public String getAddress() {
        return address;
    }
}
