package unnamed;

import support.GuardException;

/** Int values in datagrams, high byte first. */
public final class IntBytes {

	// an obfuscator guard that the long codec reads: unset (null) on its normal path
	private static GuardException[] cache;

	public static GuardException[] getCache() {
		return cache;
	}

	private IntBytes() {
	}

	public static void writeInt(int value, byte[] buffer, int offset) {
		buffer[offset] = (byte) (value >> 24);
		buffer[offset + 1] = (byte) (value >> 16);
		buffer[offset + 2] = (byte) (value >> 8);
		buffer[offset + 3] = (byte) value;
	}

	public static int readInt(byte[] buffer, int offset) {
		return (buffer[offset] & 0xFF) << 24 | (buffer[offset + 1] & 0xFF) << 16 | (buffer[offset + 2] & 0xFF) << 8
				| buffer[offset + 3] & 0xFF;
	}
}
