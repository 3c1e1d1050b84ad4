/*
 * Builds and parses a 20-byte statistics datagram: short type and code, session id and payload
 * size as ints, a total int at 12, then the used and free amounts as shorts at 16 and 18.
 */
package unnamed;

import java.net.DatagramPacket;

public class StatsPacket extends Packet2 {

    byte[] buffer;

    public short code = ProtocolCodes.STATS;

    int total;
    int used;
    int free;

    /**
     * Used and free are sent in kilobytes, truncated by integer division, so 5000 bytes goes out
     * as 4. The short cast keeps only the low 16 bits, so amounts of 32768 KB or more wrap.
     */
    public StatsPacket(int sessionId, int payloadSize, int total, int usedBytes, int freeBytes) {
        this.buffer = new byte[20];
        ByteUtils2.writeShort(this.type, this.buffer, 0);
        ByteUtils2.writeShort(this.code, this.buffer, 2);
        IntBytes.writeInt(sessionId, this.buffer, 4);
        IntBytes.writeInt(payloadSize, this.buffer, 8);
        IntBytes.writeInt(total, this.buffer, 12);
        ByteUtils2.writeShort((short) (usedBytes / 1024), this.buffer, 16);
        ByteUtils2.writeShort((short) (freeBytes / 1024), this.buffer, 18);
        this.datagram = new DatagramPacket(this.buffer, this.buffer.length);
    }

    /**
     * The decoded used and free values are therefore in kilobytes, while total comes back exactly
     * as sent.
     */
    public StatsPacket(DatagramPacket datagram) {
        this.datagram = datagram;
        this.buffer = datagram.getData();

        this.type = ByteUtils2.readShort(this.buffer, 0);
        this.code = ByteUtils2.readShort(this.buffer, 2);
        this.sessionId = IntBytes.readInt(this.buffer, 4);
        this.payloadSize = IntBytes.readInt(this.buffer, 8);
        this.total = IntBytes.readInt(this.buffer, 12);
        this.used = ByteUtils2.readShort(this.buffer, 16);
        this.free = ByteUtils2.readShort(this.buffer, 18);
    }

    public int getTotal() {
        return this.total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getUsed() {
        return this.used;
    }

    public void setUsed(int used) {
        this.used = used;
    }

    public int getFree() {
        return this.free;
    }

    public void setFree(int free) {
        this.free = free;
    }
}
