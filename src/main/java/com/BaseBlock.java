package com;

/**
 * The base of the program's own SSH key pairs (the SSH core's key pairs cannot be extended outside
 * its package). A key pair knows its tags, writes and reads its private part (a DER sequence of
 * integers, or the other layouts its subclass reads by {@link #format}), signs with its private
 * key and hands out a verifier of its public key. Written from its RSA key pair.
 */
abstract class BaseBlock {
	protected final AppContext context;
	/** The layout the private part was read in: 0 DER (and a key read from the agent's layout), others by the subclass. */
	int format;
	/** The key's comment. */
	String label = "";
	/** The public key blob, when it came with the key rather than from its numbers. */
	byte[] publicBlob;
	/** The private part as read, while it still waits for its passphrase; null once open. */
	byte[] lockedPart;

	BaseBlock(AppContext context) {
		this.context = context;
	}

	/** Makes a new key of the given size. */
	abstract void init(int bits) throws AppException;

	abstract byte[] getTypeTag();

	abstract byte[] getVersionTag();

	abstract byte[] getHeaderTag();

	/** The private part as DER. */
	abstract byte[] encode();

	/** Reads the private part; false when it is not one. */
	abstract boolean decode(byte[] encoded);

	public abstract int getKeyType();

	public abstract int getKeySize();

	/** Signs the data with the key's own signature algorithm. */
	public abstract byte[] encrypt(byte[] input);

	public abstract byte[] encryptWith(byte[] input, String algorithm);

	/** A verifier of signatures made with the key. */
	public abstract CipherHandle getCipher();

	public abstract CipherHandle createCipher(String algorithm);

	/** The key as the SSH agent protocol writes it. */
	public abstract byte[] serialize() throws AppException;

	public byte[] toPublicBytes() {
		return publicBlob;
	}

	/** Whether the private part is still encrypted. */
	boolean isLocked() {
		return lockedPart != null;
	}

	/** Wipes what is kept of the private part. */
	public void clear() {
		ArrayUtil.wipe(lockedPart);
	}

	/** The size of a DER length field for the given length. */
	static int lengthFieldSize(int length) {
		int size = 1;
		if (length > 0x7f) {
			for (int rest = length; rest > 0; rest >>>= 8) {
				size++;
			}
		}
		return size;
	}

	/** Writes a DER sequence's tag and length; answers the index after them. */
	static int writeSequenceHeader(byte[] out, int index, int length) {
		out[index++] = 0x30;
		return writeLength(out, index, length);
	}

	/** Writes a DER integer of the given big-endian bytes; answers the index after it. */
	static int writeInteger(byte[] out, int index, byte[] value) {
		out[index++] = 0x02;
		index = writeLength(out, index, value.length);
		System.arraycopy(value, 0, out, index, value.length);
		return index + value.length;
	}

	private static int writeLength(byte[] out, int index, int length) {
		int size = lengthFieldSize(length) - 1;
		if (size == 0) {
			out[index++] = (byte) length;
			return index;
		}
		out[index++] = (byte) (0x80 | size);
		for (int shift = 8 * (size - 1); shift >= 0; shift -= 8) {
			out[index++] = (byte) (length >>> shift);
		}
		return index;
	}
}
