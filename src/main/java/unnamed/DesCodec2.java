package unnamed;

/**
 * The byte form of the client's DES cipher ({@link DesCrypto}): a random nonce, from which the key is
 * derived, then the data encrypted under it.
 */
class DesCodec2 {
	static byte[] encrypt(byte[] clear) throws Exception {
		byte[] nonce = DesCrypto.randomBytes(DesCrypto.ivLength);
		byte[] data = DesCrypto.encryptDes(clear, nonce);
		byte[] out = new byte[nonce.length + data.length];
		System.arraycopy(nonce, 0, out, 0, nonce.length);
		System.arraycopy(data, 0, out, nonce.length, data.length);
		return out;
	}

	static byte[] decrypt(byte[] sealed) throws Exception {
		byte[] nonce = new byte[DesCrypto.ivLength];
		System.arraycopy(sealed, 0, nonce, 0, nonce.length);
		byte[] data = new byte[sealed.length - nonce.length];
		System.arraycopy(sealed, nonce.length, data, 0, data.length);
		return DesCrypto.decryptDes(data, DesCrypto.deriveKey(nonce));
	}
}
