package unnamed;

/** The 16-bit CRC of XModem's CRC mode (polynomial 0x1021, starting at 0), as ZMODEM computes it. */
public class Crc16Checksum implements Checksum {

	@Override
	public int getDigestLength() {
		return 2;
	}

	@Override
	public long computeHash(byte[] data) {
		CrcCalculator crc = new CrcCalculator(ChecksumType.CRC16);
		crc.update(data);
		byte[] value = crc.getValue();
		return (value[0] & 0xFF) << 8 | value[1] & 0xFF;
	}
}
