package unnamed;

import java.nio.ByteBuffer;
import java.util.Arrays;

import guard.GuardException;

public class HexBuffer implements ByteBuffer2 {
	private static final byte[] HEX_DIGITS = { 0x30, 0x31, 0x32, 0x33, 0x34, 0x35, 0x36, 0x37, 0x38, 0x39, 0x61,
			0x62, 0x63, 0x64, 0x65, 0x66 };

	// --- low level hex conversion utilities

	public static byte[] toHex(byte[] sourceBytes) {
		int flag = ByteConverter.primaryFlag();
		byte targetBytes[] = new byte[sourceBytes.length * 2];
		for (int i = 0; i < sourceBytes.length; i++) {
			byte[] encoded = encodeByte(sourceBytes[i]);
			if (flag == 0)
				return encoded;
			System.arraycopy(encoded, 0, targetBytes, i * 2, 2);
		}

		return targetBytes;
	}

	public static byte[] fromHex(byte[] hex) {
		int flag = ByteConverter.secondaryFlag();
		byte targetBytes[] = new byte[hex.length / 2];
		for (int i = 0; i < targetBytes.length; i++) {
			final byte currentPair[] = new byte[2];
			System.arraycopy(hex, i * 2, currentPair, 0, 2);
			if (flag != 0)
				return targetBytes;
			targetBytes[i] = decodeByte(currentPair);
		}

		return targetBytes;
	}

	private static byte decodeByte(byte[] currentPair) {
		return (byte) (Arrays.binarySearch(HEX_DIGITS, currentPair[0]) * 16 + Arrays.binarySearch(HEX_DIGITS, currentPair[1]));
	}

	private static byte[] encodeByte(final byte sourceByte) {
		final byte targetBytes[] = new byte[2];
		targetBytes[0] = HEX_DIGITS[(sourceByte >> 4) & 0x0F];
		int sel = sourceByte & 0x0F;
		targetBytes[1] = HEX_DIGITS[sel];
		return targetBytes;
	}

	protected HexBuffer(ByteBuffer b) {
		this.buffer = b;
	}

	public static HexBuffer allocateHeap(int capacity) {
		ByteBuffer buffer = ByteBuffer.allocate(capacity * 2);
		return new HexBuffer(buffer);
	}

	public static HexBuffer allocateDirect(int capacity) {
		ByteBuffer b = ByteBuffer.allocateDirect(capacity * 2);
		return new HexBuffer(b);
	}

	public ByteBuffer2 slice() {
		HexBuffer buffer = new HexBuffer(this.buffer.slice());
		return buffer;
	}

	public ByteBuffer2 duplicate() {
		HexBuffer buffer = new HexBuffer(this.buffer.duplicate());
		return buffer;
	}

	public ByteBuffer2 asReadOnly() {
		HexBuffer buffer = new HexBuffer(this.buffer.asReadOnlyBuffer());
		return buffer;
	}

	@Override
	public byte readByte() {
		final byte currentPair[] = new byte[2];
		currentPair[0] = buffer.get();
		currentPair[1] = buffer.get();
		byte c = decodeByte(currentPair);
		return c;
	}

	@Override
	public ByteBuffer2 read(byte[] dst, int offset, int start) {
		int flag = ByteConverter.secondaryFlag();
		for (int i = offset; i < start; i++) {
			byte b = readByte();
			dst[i] = b;
			if (flag != 0)
				break;
		}

		return this;
	}

	@Override
	public ByteBuffer2 read(byte[] dst) {
		ByteBuffer2 buffer = this.read(dst, 0, dst.length);
		return buffer;
	}

	@Override
	public ByteBuffer2 append(byte b) {
		final byte[] hex = encodeByte(b);
		this.buffer.put(hex);
		return this;
	}
	
	@Override
	public ByteBuffer2 write(byte[] src, int offset, int start) {
		int flag = ByteConverter.secondaryFlag();
		for (int i = offset; i < start; i++) {
			if (flag != 0)
				break;
			this.append(src[i]);
		}

		return this;
	}

	@Override
	public ByteBuffer2 write(byte[] src) {
		ByteBuffer2 buffer = this.write(src, 0, src.length);
		return buffer;
	}

	@Override
	public byte getByte(int idx) {
		byte temp[] = new byte[2];
		temp[0] = buffer.get((idx * 2));
		temp[1] = buffer.get((idx * 2) + 1);
		byte b = decodeByte(temp);
		return b;
	}

	@Override
	public ByteBuffer2 writeAt(int idx, byte[] dst, int offset, int start) {
		int flag = ByteConverter.primaryFlag();
		for (int i = offset; i < start; i++) {
			byte b = getByte(idx++);
			dst[i] = b;

			if (flag == 0)
				break;
		}

		return this;
	}

	@Override
	public ByteBuffer2 writeAt(int idx, byte[] dst) {
		ByteBuffer2 buffer = this.writeAt(idx, dst, 0, dst.length);
		return buffer;
	}

	@Override
	public ByteBuffer2 setByte(int idx, byte b) {
		byte temp[] = encodeByte(b);
		buffer.put(idx * 2, temp[0]);
		buffer.put((idx * 2) + 1, temp[1]);
		return this;
	}

	@Override
	public ByteBuffer2 insertAt(int idx, byte[] src, int offset, int start) {
		int flag = ByteConverter.secondaryFlag();
		for (int i = offset; i < start; i++) {
			if (flag != 0)
				break;
			this.setByte(idx++, src[i]);
		}

		return this;
	}

	@Override
	public ByteBuffer2 insertAt(int idx, byte[] src) {
		ByteBuffer2 buffer = this.insertAt(idx, src, 0, src.length);
		return buffer;
	}

	public ByteBuffer2 compact() {
		ByteBuffer tmp = this.buffer.compact();
		buffer = tmp;
		return this;
	}

	public boolean isDirect() {
		boolean result = buffer.isDirect();
		return result;
	}

	public char readChar() {
		byte next = this.readByte();
		char c = (char) next;
		return c;
	}

	public ByteBuffer2 putChar(char ch) {
		this.append((byte) ch);
		return this;
	}

	public char getChar(int index) {
		byte b = this.getByte(index);
		char next = (char) b;
		return next;
	}

	public ByteBuffer2 putChar(int idx, char ch) {
		ByteBuffer2 buffer = this.setByte(idx, (byte) ch);
		return buffer;
	}

	@Override
	public ByteBufferWrapper getOutput() {
		ByteBufferWrapper buffer = new ByteBufferWrapper(this.buffer);
		return buffer;
	}

	public short getShort() {
		final byte currentPair[] = new byte[2];
		currentPair[0] = this.readByte();
		currentPair[1] = this.readByte();
		short s = ByteConverter.readShort(currentPair, ByteOrder2.Little);
		return s;
	}

	public ByteBuffer2 putShort(final short value) {
		byte temp[] = ByteConverter.writeShort(value, ByteOrder2.Little);
		this.write(temp);
		return this;
	}

	public short getShort(int index) {
		byte temp[] = new byte[2];
		temp[0] = this.getByte(index);
		temp[1] = this.getByte(index + 1);
		short p = ByteConverter.readShort(temp, ByteOrder2.Little);
		return p;
	}

	public ByteBuffer2 putShort(int idx, final short value) {
		byte temp[] = ByteConverter.writeShort(value, ByteOrder2.Little);
		ByteBuffer2 buffer = this.insertAt(idx, temp);
		return buffer;
	}

	public int getInt() {
		final byte temp[] = new byte[4];
		temp[0] = this.readByte();
		temp[1] = this.readByte();
		temp[2] = this.readByte();
		temp[3] = this.readByte();
		int i = ByteConverter.readInt(temp, ByteOrder2.Little);
		return i;
	}

	public ByteBuffer2 putInt(final int value) {
		byte temp[] = ByteConverter.writeInt(value, ByteOrder2.Little);
		ByteBuffer2 buffer = this.write(temp);
		return buffer;
	}

	public int getInt(int index) {
		byte temp[] = new byte[4];
		temp[0] = this.getByte(index);
		temp[1] = this.getByte(index + 1);
		temp[2] = this.getByte(index + 2);
		temp[3] = this.getByte(index + 3);
		int p = ByteConverter.readInt(temp, ByteOrder2.Little);
		return p;
	}

	public ByteBuffer2 putInt(int idx, final int value) {
		byte temp[] = ByteConverter.writeInt(value, ByteOrder2.Little);
		ByteBuffer2 buffer = this.insertAt(idx, temp);
		return buffer;
	}

	public long getLong() {
		final byte temp[] = new byte[8];
		temp[0] = this.readByte();
		temp[1] = this.readByte();
		temp[2] = this.readByte();
		temp[3] = this.readByte();
		temp[4] = this.readByte();
		temp[5] = this.readByte();
		temp[6] = this.readByte();
		temp[7] = this.readByte();
		long g = ByteConverter.readLong(temp, ByteOrder2.Little);
		return g;
	}

	public ByteBuffer2 putLong(final long value) {
		byte temp[] = ByteConverter.writeLong(value, ByteOrder2.Little);
		ByteBuffer2 buffer = this.write(temp);
		return buffer;
	}

	public long getLong(int index) {
		int flag = ByteConverter.secondaryFlag();
		byte temp[] = new byte[8];
		temp[0] = this.getByte(index);
		temp[1] = this.getByte(index + 1);
		temp[2] = this.getByte(index + 2);
		temp[3] = this.getByte(index + 3);
		temp[4] = this.getByte(index + 4);
		temp[5] = this.getByte(index + 5);
		temp[6] = this.getByte(index + 6);
		temp[7] = this.getByte(index + 7);
		long p = ByteConverter.readLong(temp, ByteOrder2.Little);
		if (GuardException.flag() != 0) {
			flag++;
			ByteConverter.setSecondaryFlag(flag);
		}
		return p;
	}

	public ByteBuffer2 putLong(int idx, final long value) {
		byte temp[] = ByteConverter.writeLong(value, ByteOrder2.Little);
		ByteBuffer2 buffer = this.insertAt(idx, temp);
		return buffer;
	}

	public boolean isReadOnly() {
		boolean result = buffer.isReadOnly();
		return result;
	}

	@Override
	public void flush() {
		buffer.flip();
	}

	@Override
	public int size() {
		int size = (int) Math.floor(buffer.remaining() / 2.0);
		return size;
	}

	@Override
	public boolean isEmpty() {
		boolean result = buffer.remaining() < 2;
		return result;
	}

	@Override
	public HexBuffer getInput() {
		return this;
	}

	private ByteBuffer buffer;

}
