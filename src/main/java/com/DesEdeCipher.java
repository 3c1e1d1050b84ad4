/*
 * Wraps a JCE Triple-DES cipher as a BlockTransform with 8-byte blocks and 24-byte keys. A string
 * table decoded once at class load supplies the names passed to Cipher.getInstance and
 * SecretKeyFactory.getInstance. initialize builds and sets up the Cipher, and processBlock then
 * feeds data through it, so initialize must succeed before processBlock is called.
 */
package com;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DesEdeCipher implements BlockTransform {

	private Cipher cipher;
	private static final String[] strings;

	// Decodes the length-prefixed string table at class load
	static {
		String[] decoded = new String[3];
		java.util.Arrays.fill(decoded, "");
		int count = 0;
		String packed = "";
		int packedLength = packed.length();
		// The first chunk length is fixed here; each later length is read from the char that
		// follows the previous chunk, which the pos++ at the loop top then skips.
		int chunkLength = 11;
		int pos = -1;
		while(true) {
			pos++;
			char[] chars = packed.substring(pos, Math.min(pos + chunkLength, packed.length())).toCharArray();
			for(int i = 0; i < chars.length; i++) {
				int mask;
				switch(i % 7) {
				case 0:
					mask = 119;
					break;
				case 1:
					mask = 98;
					break;
				case 2:
					mask = 124;
					break;
				case 3:
					mask = 14;
					break;
				case 4:
					mask = 33;
					break;
				case 5:
					mask = 21;
					break;
				default:
					mask = 113;
					break;
				}
				// Each char is XORed with a key that cycles through seven masks by its index
				// within the chunk.
				chars[i] = (char)(chars[i] ^ (122 ^ mask));
			}
			decoded[count++] = new String(chars).intern();
			if((pos += chunkLength) < packedLength) {
				chunkLength = packed.charAt(pos);
			}
			else {
				break;
			}
		}
		strings = decoded;
	}

	@Override
	public int getBlockSize() {
		return 8;
	}

	@Override
	public int getKeySize() {
		return 24;
	}

	@Override
	public void initialize(int op, byte[] key, byte[] iv) throws Exception {
		final String name = strings[1];
		// Overlong IVs and keys are cut to their first 8 and 24 bytes; shorter arrays are passed
		// on as they are.
		if(iv.length > 8) {
			byte[] newIv = new byte[8];
			System.arraycopy(iv, 0, newIv, 0, newIv.length);
			iv = newIv;
		}
		if(key.length > 24) {
			byte[] newKey = new byte[24];
			System.arraycopy(key, 0, newKey, 0, newKey.length);
			key = newKey;
		}
		try {
			cipher = Cipher.getInstance(strings[0] + name);
			DESedeKeySpec cks = new DESedeKeySpec(key);
			SecretKeyFactory skf = SecretKeyFactory.getInstance(strings[2]);
			SecretKey cksKey = skf.generateSecret(cks);
			try {
				// op 0 selects encryption; any other value selects decryption.
				cipher.init(op == 0 ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE, cksKey, new IvParameterSpec(iv));
			}
			catch(Exception e) {
				throw passThrough(e);
			}
		}
		catch(Exception e) {
			// Any failure clears the field, so no half-built cipher is kept, and the exception is
			// rethrown to the caller.
			cipher = null;
			throw e;
		}
	}

	@Override
	public void processBlock(byte[] in, int inOfs, int n, byte[] out, int outOfs) throws Exception {
		// Depends on a successful initialize; cipher is null before that or after a failed one.
		cipher.update(in, inOfs, n, out, outOfs);
	}

	@Override
	public boolean isDecrypting() {
		return false;
	}

	private static Exception passThrough(Exception e)
	{
		return e;
	}
}
