package unnamed;

/** Flags of a ZMODEM header's ZF0 byte: the receiver's escaping (ZRINIT) and a file's conversion (ZFILE). */
public enum CompressionType {
    ZCBIN(1), ESCCTL(0x40), ESC8(0x80);

    private final int value;

    CompressionType(int value) {
        this.value = value;
    }

    public static byte toByte(CompressionType... options) {
        int flags = 0;
        for (CompressionType option : options) {
            flags |= option.value;
        }
        return (byte) flags;
    }

    public static byte combine(CompressionType... options) {
        return toByte(options);
    }
}
