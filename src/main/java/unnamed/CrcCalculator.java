package unnamed;

import java.util.zip.CRC32;

/** The running CRC of a ZMODEM frame: CRC-16/XMODEM, sent high byte first, or CRC-32, sent low byte first. */
public class CrcCalculator {
    private final ChecksumType type;
    private final CRC32 crc32 = new CRC32();
    private int crc16;
    private byte[] value;

    public CrcCalculator(ChecksumType type) {
        this.type = type;
    }

    public void update(byte b) {
        if (type == ChecksumType.CRC32) {
            crc32.update(b);
            return;
        }
        crc16 ^= (b & 0xFF) << 8;
        for (int i = 0; i < 8; i++) {
            crc16 = (crc16 & 0x8000) != 0 ? crc16 << 1 ^ 0x1021 : crc16 << 1;
        }
        crc16 &= 0xFFFF;
    }

    public void update(byte[] data) {
        for (byte b : data) {
            update(b);
        }
    }

    /** Fixes the value from the bytes so far (the frames call it by this name). */
    @Override
    @SuppressWarnings({"deprecation", "removal"})
    public void finalize() {
        if (type == ChecksumType.CRC32) {
            value = ByteConverter.writeInt((int) crc32.getValue(), ByteOrder2.Little);
        } else {
            value = new byte[] {(byte) (crc16 >> 8), (byte) crc16};
        }
    }

    public int getLength() {
        return type.getLength();
    }

    public byte[] getValue() {
        if (value == null) {
            finalize();
        }
        return value;
    }
}
