/*
 * Base for the protocol's datagram packets, holding the header values that each subclass writes
 * first: type, session id and payload size, plus the built or received datagram. Subclasses create
 * the datagram in their constructors.
 */
package unnamed;

import java.net.DatagramPacket;
import java.net.InetAddress;

import support.GuardException;

public abstract class Packet2 {

    protected short type = NetworkSettings.PACKET_TYPE;
    protected short flags = 0;

    protected DatagramPacket datagram;

    public int sessionId;
    public int payloadSize;

    /**
     * Static, so one value is shared by every packet on every thread; the list packet's
     * constructors read it to choose their loop path and may replace it.
     */
    private static GuardException[] cache;

    static {
        if (getCache() != null) {
            setCache(new GuardException[1]);
        }
    }

    public int getFlags() {
        return this.flags;
    }

    public int getType() {
        return this.type;
    }

    public DatagramPacket getDatagram() {
        return this.datagram;
    }

    /**
     * Writes into the datagram directly, so one must already exist; subclasses that build theirs
     * later override this and setPort.
     */
    public void setAddress(InetAddress addr) {
        this.datagram.setAddress(addr);
    }

    public void setPort(int port) {
        this.datagram.setPort(port);
    }

    public int getSessionId() {
        return this.sessionId;
    }

    public void setSessionId(int sessionId) {
        this.sessionId = sessionId;
    }

    public int getPayloadSize() {
        return this.payloadSize;
    }

    public void setPayloadSize(int payloadSize) {
        this.payloadSize = payloadSize;
    }

    public static void setCache(GuardException[] cache) {
        Packet2.cache = cache;
    }

    public static GuardException[] getCache() {
        return Packet2.cache;
    }
}
