package unnamed;

import java.nio.ByteBuffer;

/** A ZMODEM frame buffer that keeps its bytes as they are (its hex twin is {@link HexBuffer}). */
public class ByteBufferWrapper implements ByteBuffer2 {
    private final ByteBuffer buffer;

    public ByteBufferWrapper(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    public static ByteBufferWrapper allocate(int capacity) {
        return new ByteBufferWrapper(ByteBuffer.allocate(capacity));
    }

    public static ByteBufferWrapper allocateDirect(int capacity) {
        return new ByteBufferWrapper(ByteBuffer.allocateDirect(capacity));
    }

    @Override
    public byte readByte() {
        return buffer.get();
    }

    @Override
    public ByteBuffer2 read(byte[] dst, int from, int to) {
        buffer.get(dst, from, to - from);
        return this;
    }

    @Override
    public ByteBuffer2 read(byte[] dst) {
        buffer.get(dst);
        return this;
    }

    @Override
    public ByteBuffer2 append(byte b) {
        buffer.put(b);
        return this;
    }

    @Override
    public ByteBuffer2 write(byte[] src, int from, int to) {
        buffer.put(src, from, to - from);
        return this;
    }

    @Override
    public ByteBuffer2 write(byte[] src) {
        buffer.put(src);
        return this;
    }

    @Override
    public byte getByte(int index) {
        return buffer.get(index);
    }

    @Override
    public ByteBuffer2 writeAt(int index, byte[] dst, int from, int to) {
        for (int i = from; i < to; i++) {
            dst[i] = buffer.get(index++);
        }
        return this;
    }

    @Override
    public ByteBuffer2 writeAt(int index, byte[] dst) {
        return writeAt(index, dst, 0, dst.length);
    }

    @Override
    public ByteBuffer2 setByte(int index, byte b) {
        buffer.put(index, b);
        return this;
    }

    @Override
    public ByteBuffer2 insertAt(int index, byte[] src, int from, int to) {
        for (int i = from; i < to; i++) {
            buffer.put(index++, src[i]);
        }
        return this;
    }

    @Override
    public ByteBuffer2 insertAt(int index, byte[] src) {
        return insertAt(index, src, 0, src.length);
    }

    @Override
    public ByteBufferWrapper getOutput() {
        return this;
    }

    /** A view that reads the same bytes as hex digits. */
    @Override
    public ByteBuffer2 getInput() {
        return new HexBuffer(buffer);
    }

    @Override
    public void flush() {
        buffer.flip();
    }

    @Override
    public int size() {
        return buffer.remaining();
    }

    @Override
    public boolean isEmpty() {
        return !buffer.hasRemaining();
    }

    /** Takes the bytes that are left. */
    public byte[] toArray() {
        byte[] out = new byte[buffer.remaining()];
        buffer.get(out);
        return out;
    }
}
