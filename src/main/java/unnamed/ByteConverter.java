package unnamed;

import java.nio.ByteBuffer;
import java.util.Arrays;

/** Numbers to and from the bytes of ZMODEM frames, and the frame buffers' obfuscator guards. */
public final class ByteConverter {
    /** Guards: {@link HexBuffer} takes its normal path while the first is set and the second is not. */
    private static int primary = 1;
    private static int secondary;

    private ByteConverter() {
    }

    public static int primaryFlag() {
        return primary;
    }

    public static int secondaryFlag() {
        return secondary;
    }

    public static void setSecondaryFlag(int value) {
        secondary = value;
    }

    /** The first {@code length} bytes, padded with zeros when longer. */
    public static byte[] resize(byte[] src, int length) {
        return Arrays.copyOf(src, length);
    }

    public static boolean bytesEqual(byte[] a, byte[] b) {
        return Arrays.equals(a, b);
    }

    public static byte[] writeShort(short value, ByteOrder2 order) {
        return ByteBuffer.allocate(2).order(order.toNio()).putShort(value).array();
    }

    public static short readShort(byte[] bytes, ByteOrder2 order) {
        return ByteBuffer.wrap(bytes).order(order.toNio()).getShort();
    }

    public static byte[] writeInt(int value, ByteOrder2 order) {
        return ByteBuffer.allocate(4).order(order.toNio()).putInt(value).array();
    }

    public static int readInt(byte[] bytes, ByteOrder2 order) {
        return ByteBuffer.wrap(bytes).order(order.toNio()).getInt();
    }

    public static byte[] writeLong(long value, ByteOrder2 order) {
        return ByteBuffer.allocate(8).order(order.toNio()).putLong(value).array();
    }

    public static long readLong(byte[] bytes, ByteOrder2 order) {
        return ByteBuffer.wrap(bytes).order(order.toNio()).getLong();
    }
}
