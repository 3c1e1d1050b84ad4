package unnamed;

/** The CRC that a ZMODEM frame carries, by its length in bytes. */
public enum ChecksumType {
    CRC16(2), CRC32(4);

    private final int length;

    ChecksumType(int length) {
        this.length = length;
    }

    public int getLength() {
        return length;
    }
}
