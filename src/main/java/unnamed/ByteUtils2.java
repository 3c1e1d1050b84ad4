package unnamed;

/** Short values in datagrams, high byte first. */
public final class ByteUtils2 {

	private ByteUtils2() {
	}

	public static void writeShort(short value, byte[] buffer, int offset) {
		buffer[offset] = (byte) (value >> 8);
		buffer[offset + 1] = (byte) value;
	}

	public static short readShort(byte[] buffer, int offset) {
		return (short) ((buffer[offset] & 0xFF) << 8 | buffer[offset + 1] & 0xFF);
	}
}
