package unnamed;

/** The 16-bit CRC of XModem's CRC mode (polynomial 0x1021, starting at 0). */
public class Crc16Checksum implements Checksum {

	@Override
	public int getDigestLength() {
		return 2;
	}

	@Override
	public long computeHash(byte[] data) {
		int crc = 0;
		for (byte b : data) {
			crc ^= (b & 0xFF) << 8;
			for (int i = 0; i < 8; i++) {
				crc = (crc & 0x8000) != 0 ? crc << 1 ^ 0x1021 : crc << 1;
			}
		}
		return crc & 0xFFFF;
	}
}
