/*
 * Builds and parses a 16-byte result datagram: short type and code, then session id, payload size
 * and a value as ints at 4, 8 and 12.
 */
package unnamed;

import java.net.DatagramPacket;

public class ResultPacket extends Packet2 {

    byte[] buffer;
    public short code = ProtocolCodes.RESULT;
    int value;

    public ResultPacket(int sessionId, int payloadSize, int value) {
        this.buffer = new byte[16];
        ByteUtils2.writeShort(this.type, this.buffer, 0);
        ByteUtils2.writeShort(this.code, this.buffer, 2);
        IntBytes.writeInt(sessionId, this.buffer, 4);
        IntBytes.writeInt(payloadSize, this.buffer, 8);
        IntBytes.writeInt(value, this.buffer, 12);
        this.datagram = new DatagramPacket(this.buffer, this.buffer.length);
    }

    /**
     * Keeps the received array as buffer and reads it at the same offsets; setValue later changes
     * only the field, not those bytes.
     */
    public ResultPacket(DatagramPacket datagram) {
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

    public void setValue(int value) {
        this.value = value;
    }
}
