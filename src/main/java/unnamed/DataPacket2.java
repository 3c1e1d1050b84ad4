/*
 * Carries one chunk of payload in a datagram with a 22-byte header: type, code, session id,
 * payload size, a tag, the chunk length as a short and a segment offset, followed by the data. The
 * sending constructor copies the chunk, and buildPacket then lays out the buffer and addresses it.
 * The receiving constructor decodes a datagram and checks its length field.
 */
package unnamed;

import java.net.DatagramPacket;
import java.net.InetAddress;

public class DataPacket2 extends Packet2 {

    byte[] data;
    byte[] buffer;
    short code = ProtocolCodes.DATA;
    int tag = 0;
    int offset;
    int length = 0;
    /**
     * Address and port are kept in fields rather than in the datagram, because no datagram exists
     * until buildPacket, which copies them in.
     */
    InetAddress address;
    int port;
    long timestamp;
    int extra;
    int sourceOffset;

    /**
     * Copies length bytes starting at srcOff into a private array, so later changes to the
     * caller's array do not reach the packet; srcOff plus length must lie within array or
     * arraycopy throws.
     */
    public DataPacket2(int tag, byte[] array, int srcOff, short length,
            int sessionId, int plSize) {
        this.tag = tag;
        this.sourceOffset = srcOff;
        this.length = length;
        this.data = new byte[this.length];
        this.payloadSize = plSize;
        this.sessionId = sessionId;
        System.arraycopy(array, srcOff, this.data, 0, (int) length);
        this.length = this.data.length;
    }

    /**
     * Call this after setAddress and setPort, because it copies those fields into the new
     * datagram; calls made afterwards change only the fields. The buffer is length plus 24 bytes,
     * with the data at 22 and the last two bytes left zero, so a 100-byte chunk gives a 124-byte
     * datagram.
     */
    public void buildPacket(int segmentNumber) {
        this.offset = segmentNumber;
        this.buffer = new byte[this.length + 16 + 8];
        ByteUtils2.writeShort(this.type, this.buffer, 0);
        ByteUtils2.writeShort(this.code, this.buffer, 2);
        IntBytes.writeInt(this.sessionId, this.buffer, 4);
        IntBytes.writeInt(this.payloadSize, this.buffer, 8);
        IntBytes.writeInt(this.tag, this.buffer, 12);
        ByteUtils2.writeShort((short) this.length, this.buffer, 16);
        IntBytes.writeInt(this.offset, this.buffer, 18);
        System.arraycopy(this.data, 0, this.buffer, 22, this.length);
        this.datagram = new DatagramPacket(this.buffer, this.buffer.length);
        this.datagram.setAddress(this.address);
        this.datagram.setPort(this.port);
    }

    public DataPacket2(DatagramPacket datagram) {
        this.datagram = datagram;
        this.buffer = datagram.getData();
        this.type = ByteUtils2.readShort(this.buffer, 0);
        this.code = ByteUtils2.readShort(this.buffer, 2);
        this.sessionId = IntBytes.readInt(this.buffer, 4);
        this.payloadSize = IntBytes.readInt(this.buffer, 8);
        this.tag = IntBytes.readInt(this.buffer, 12);
        this.length = ByteUtils2.readShort(this.buffer, 16);
        this.offset = IntBytes.readInt(this.buffer, 18);
        // Rejects a negative length or one that runs past the received array, so the copy below
        // stays in bounds; for example, a 124-byte array allows at most 102 data bytes.
        if (this.length < 0 || this.length > this.buffer.length - 22) {
            throw new IllegalArgumentException("invalid data length: " + this.length);
        }
        this.data = new byte[this.length];
        System.arraycopy(this.buffer, 22, this.data, 0, this.length);
    }

    public int getTag() {
        return this.tag;
    }

    public byte[] getData() {
        return this.data;
    }

    public int getLength() {
        return this.length;
    }

    public int getOffset() {
        return this.offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public InetAddress getAddress() {
        return this.address;
    }

    /**
     * Overrides the base version, which writes into the datagram, so that the address can be set
     * before buildPacket creates one.
     */
    @Override
    public void setAddress(InetAddress address) {
        this.address = address;
    }

    public int getPort() {
        return this.port;
    }

    @Override
    public void setPort(int port) {
        this.port = port;
    }

    public int getExtra() {
        return this.extra;
    }

    public void setExtra(int extra) {
        this.extra = extra;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
