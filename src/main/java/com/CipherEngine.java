/*
 * Wraps a javax.crypto Cipher as a block transform that reports fixed sizes of 8 and 16.
 * initialize must run before processBlock: it trims the key, builds the cipher and key spec from
 * names in strings, picks encrypt or decrypt, and runs 1536 one-byte updates through the cipher.
 * On any failure the cipher field is cleared and the exception rethrown; processBlock passes data
 * straight to Cipher.update.
 */
package com;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Cipher implementation using Java cryptography support classes.
 */
public class CipherEngine implements BlockTransform {
	private Cipher cipher;

	@Override
	public int getBlockSize() {
		return 8;
	}

	@Override
	public int getKeySize() {
		return 16;
	}

	@Override
	public void initialize(int mode, byte[] key, byte[] init)
		throws Exception {
		int opmode;
		
		// Trim key, if required.
		if (key.length > 16) {
			// Only the first 16 bytes are kept, so a 24-byte key becomes its leading 16; shorter
			// keys pass through unchanged.
			byte[] trim = new byte[16];
			System.arraycopy(key, 0, trim, 0, trim.length);
			key = trim;
		}
		
		try {
			// Initialize the cipher
			this.cipher = Cipher.getInstance(strings[1]);
			
			SecretKeySpec ks = new SecretKeySpec(key, strings[0]);
			switch (mode) {
				// Mode 0 encrypts; every other value, negatives included, decrypts.
				case 0:
					opmode = Cipher.ENCRYPT_MODE;
					break;
				default:
					opmode = Cipher.DECRYPT_MODE;
					break;
			}
			try {
				this.cipher.init(opmode, ks);
			} catch (Exception e) {
				throw unwrap(e);
			}

			// Run the cipher over 1536 zero bytes before use.
			byte[] junk = new byte[1];
			// Each update writes its one output byte back into junk, which then becomes the input
			// of the next round.
			for (int index = 0; index < 1536; ++index) {
                try {
                    this.cipher.update(junk, 0, junk.length, junk, 0);
                } catch (Exception se) {
                    throw unwrap(se);
                }
            }
		} catch (Exception e) {
			// A failed initialize leaves no partly set-up cipher in the field.
			this.cipher = null;
			throw e;
		}
	}

	@Override
	public void processBlock(byte[] source, int value, int length, byte[] target, int result)
		throws Exception {
		// value and result are the input and output offsets; the byte count that update returns is
		// discarded.
		this.cipher.update(source, value, length, target, result);
	}

	@Override
	public boolean isDecrypting() {
		return false;
	}
	/**
	 * Holds the transformation name (index 1) and the key algorithm name (index 0) that initialize
	 * passes to the cipher classes, set by the static initializer.
	 */
	private static String[] strings;
	static {
		decode("");
	}

	/**
	 * Same chunked XOR scheme as the other decode methods: fixed first chunk of 3, then
	 * length-prefixed chunks, each masked by key and position modulo 7.
	 */
	static void decode(String enc) {
		strings = new String[2];
		java.util.Arrays.fill(strings, "");
		int pos = 0, index = 0, max = enc.length();
		int key = 5;
		// The first chunk has a fixed length; each following chunk is preceded by its length.
		for (int count = 3; ; count = enc.charAt(pos++)) {
			char[] chars = enc.substring(pos, Math.min(pos + count, enc.length())).toCharArray();
			for (int i = 0, l = chars.length; i < l; ++i) {
				chars[i] ^= key ^ ((i % 7) == 0 ? 23 : ((i % 7) == 1 ? 116 : ((i % 7) == 2 ? 63 : ((i % 7) == 3 ? 35 : ((i % 7) == 4 ? 124 : ((i % 7) == 5 ? 60 : 28))))));
			}
			strings[index++] = new String(chars).intern();
			pos += count;
			if (pos >= max) {
				break;
			}
		}
	}

	private static Exception unwrap(Exception e) {
		return e;
	}
}
