/*
 * Lets a caller write byte ranges to a connection's sender and flush it. Only the constructor
 * reads the connection, so it needs a connection whose fields are already set.
 */
package unnamed;

import java.net.InetAddress;

import com.AppException;

/**
 * Writes data through the sender of a connection.
 */
public class PacketSender {
    InetAddress address;

    public NetConnection connection;
    int port;
    Transport2 stream;
    boolean closed = false;

    PacketSender(NetConnection connection) {
        this.connection = connection;
        this.address = connection.address;
        this.port = connection.port;
        // Because these fields are copied once here, a sender or port assigned to the connection
        // later is not seen by this object.
        stream = connection.sender;
    }

    public void writeBytes(byte[] bytes, int start, int end) throws AppException, InterruptedException {
        stream.write(bytes, start, end);
    }

    public void flush() {
        stream.flush();
    }

    public void close() {
        closed = true;
    }
}
