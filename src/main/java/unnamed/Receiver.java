package unnamed;

/**
 * Interface for receiving new connections.
 */
public interface Receiver {

    /**
     * Called when a new connection has been received.
     *
     * @param socket the NetConnection representing the new connection.
     */
    public void receive(NetConnection socket);
}
