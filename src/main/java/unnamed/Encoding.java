package unnamed;

/** How a ZMODEM header is sent: the format byte after ZPAD ZDLE, and the CRC it carries. */
public enum Encoding {
    BIN((byte) 'A', ChecksumType.CRC16), HEX((byte) 'B', ChecksumType.CRC16), BIN32((byte) 'C', ChecksumType.CRC32);

    /** The obfuscator's guard; the frames take their normal path while it is null. */
    private static String token;
    private final byte value;
    private final ChecksumType checksumType;

    Encoding(byte value, ChecksumType checksumType) {
        this.value = value;
        this.checksumType = checksumType;
    }

    public byte getValue() {
        return value;
    }

    public boolean isHex() {
        return this == HEX;
    }

    public ChecksumType getChecksumType() {
        return checksumType;
    }

    public static Encoding fromByte(byte b) {
        for (Encoding encoding : values()) {
            if (encoding.value == b) {
                return encoding;
            }
        }
        throw new ProtocolException("unknown header format " + (b & 0xFF));
    }

    public static String getToken() {
        return token;
    }

    public static void setToken(String value) {
        token = value;
    }
}
