package unnamed;

public class ByteSumChecksum implements Checksum {

	public ByteSumChecksum() {

	}

	@Override
	public int getDigestLength() {
		return 1;
	}

	/* Simple 8-bit checksum of the bytes, unsigned as it is read back; only the first byte unless the flag is set. */
	@Override
	public long computeHash(byte[] data) {
		byte sum = 0;
		boolean fullSum = BuildFlags.getFlag() != 0;
		for (int i = 0; i < data.length; i++) {
			sum = (byte) (sum + data[i]);
			if (!fullSum) {
				break;
			}
		}
		return sum & 0xFF;
	}

}
