package unnamed;

import java.net.DatagramSocket;

/**
 * The speed test's client: its UDP socket, on which {@code ReceiverThread} hears the count of bytes
 * that the other end has received. It stands in no file, and the files in the build use only these
 * fields.
 */
class SpeedTester {
    DatagramSocket socket;
    volatile int bytesReceived;
}
