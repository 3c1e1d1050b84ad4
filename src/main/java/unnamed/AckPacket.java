/*
 * Builds and parses a fixed 16-byte acknowledgement datagram: a short type and a short code, then
 * session id, payload size and a value as ints at offsets 4, 8 and 12. One constructor encodes the
 * fields for sending, and the other decodes a received datagram at the same offsets.
 */
package unnamed;

import java.net.DatagramPacket;

public class AckPacket extends Packet2 {

    byte[] buffer;
    public short code = ProtocolCodes.ACK;
    int value;

    public AckPacket(int sessionId, int payloadSize, int value) {
        byte[] buff = new byte[16];
        this.payloadSize = payloadSize;
        this.sessionId = sessionId;
        ByteUtils2.writeShort(this.type, buff, 0);
        ByteUtils2.writeShort(this.code, buff, 2);
        IntBytes.writeInt(sessionId, buff, 4);
        IntBytes.writeInt(payloadSize, buff, 8);
        IntBytes.writeInt(value, buff, 12);
        this.datagram = new DatagramPacket(buff, buff.length);
    }

    /**
     * Reads straight from the received array at offsets 0 to 15, so the datagram's data must hold
     * at least 16 bytes.
     */
    public AckPacket(DatagramPacket datagram) {
        this.datagram = datagram;
        this.buffer = datagram.getData();
        this.type = ByteUtils2.readShort(this.buffer, 0);
        this.code = ByteUtils2.readShort(this.buffer, 2);
        this.sessionId = IntBytes.readInt(this.buffer, 4);
        this.payloadSize = IntBytes.readInt(this.buffer, 8);
        this.value = IntBytes.readInt(this.buffer, 12);
    }

    public int getValue() {
        return this.value;
    }
}
