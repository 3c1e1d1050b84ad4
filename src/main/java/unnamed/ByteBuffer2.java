package unnamed;

/** A byte buffer; HexBuffer stores each byte as two lowercase hex digits, ByteBufferWrapper raw. */
public interface ByteBuffer2 {
    byte readByte();
    ByteBuffer2 read(byte[] dst, int from, int to);
    ByteBuffer2 read(byte[] dst);
    ByteBuffer2 append(byte b);
    ByteBuffer2 write(byte[] src, int from, int to);
    ByteBuffer2 write(byte[] src);
    byte getByte(int idx);
    ByteBuffer2 writeAt(int idx, byte[] dst, int from, int to);
    ByteBuffer2 writeAt(int idx, byte[] dst);
    ByteBuffer2 setByte(int idx, byte b);
    ByteBuffer2 insertAt(int idx, byte[] src, int from, int to);
    ByteBuffer2 insertAt(int idx, byte[] src);
    /** The raw bytes (for HexBuffer: the hex digits) over the same storage. */
    ByteBufferWrapper getOutput();
    /** A hex-decoding view over the same storage and position. */
    ByteBuffer2 getInput();
    /** flip() */
    void flush();
    /** Bytes remaining (decoded). */
    int size();
    boolean isEmpty();
}
