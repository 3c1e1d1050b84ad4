package com;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher2 implements BlockTransform {
	private Cipher cipher;
	private static final String[] cipherStrings;

	// Decodes the cipher names.
	static {
		String[] buf = new String[3];
		java.util.Arrays.fill(buf, "");
		int idx = 0;
		String packed = "";
		int packedLength = packed.length();
		char partLength = '\u0003';
		int position = -1;
		while (true) {
			position++;
			char[] chars = packed.substring(position, Math.min(position + partLength, packed.length())).toCharArray();
			for (int loopIndex = 0; loopIndex < chars.length; loopIndex++) {
				int key;
				switch (loopIndex % 7) {
					case 0: {
						key = 116;
						break;
					}
					case 1: {
						key = 91;
						break;
					}
					case 2: {
						key = 56;
						break;
					}
					case 3: {
						key = 27;
						break;
					}
					case 4: {
						key = 8;
						break;
					}
					case 5: {
						key = 13;
						break;
					}
					default: {
						key = 2;
					}
				}
				chars[loopIndex] = (char)(chars[loopIndex] ^ (97 ^ key));
			}
			buf[idx++] = new String(chars).intern();
			if ((position += partLength) < packedLength) {
				partLength = packed.charAt(position);
				continue;
			}
			break;
		}
		cipherStrings = buf;
	}

	@Override
	public int getBlockSize() {
		return 16;
	}

	@Override
	public int getKeySize() {
		return 32;
	}

	@Override
	public void initialize(int mode, byte[] key, byte[] initializationVector) throws Exception {
		String cipherType = cipherStrings[1];
		if (initializationVector.length > 16) {
			byte[] newVector = new byte[16];
			System.arraycopy(initializationVector, 0, newVector, 0, newVector.length);
			initializationVector = newVector;
		}
		if (key.length > 32) {
			byte[] newKey = new byte[32];
			System.arraycopy(key, 0, newKey, 0, newKey.length);
			key = newKey;
		}
		try {
			SecretKeySpec k = new SecretKeySpec(key, cipherStrings[0]);
			this.cipher = Cipher.getInstance(String.valueOf(cipherStrings[2]) + cipherType);
			this.cipher.init(mode == 0 ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE, k, new IvParameterSpec(initializationVector));
		}
		catch (Exception e2) {
			this.cipher = null;
			throw e2;
		}
	}

	@Override
	public void processBlock(byte[] source, int offset, int length, byte[] result, int position) throws Exception {
		this.cipher.update(source, offset, length, result, position);
	}

	@Override
	public boolean isDecrypting() {
		return false;
	}
}
