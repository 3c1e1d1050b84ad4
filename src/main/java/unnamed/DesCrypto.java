/*
 * Encrypts strings with DES and decrypts them again, using a key that is rebuilt from a random
 * nonce carried with the data. encrypt draws an ivLength-byte nonce, has encryptDes derive the key
 * from it, and returns Base64 of the nonce followed by the ciphertext. decrypt splits that nonce
 * back off, calls deriveKey itself and hands the finished key to decryptDes. So encryptDes takes a
 * nonce while decryptDes takes a derived key. All of these rely on ivLength and cipherNames, which
 * the static initializer sets before any method can run.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.Random;
import com.Base64Codec;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import org.apache.commons.codec.digest.DigestUtils;

/**
 * Encrypts and decrypts strings with DES. The key is derived from a random
 * nonce that is stored in front of the encrypted data.
 */
public class DesCrypto {

	/**
	 * Nonce length in bytes, set to 8 in the static initializer; deriveKey reads nonce indices up
	 * to 7, so a nonce must be at least that long.
	 */
	static int ivLength;

	/**
	 * The key depends only on the nonce, AppContext.keySeed and the flag. Encrypt and decrypt both
	 * call this with the same nonce bytes, so they rebuild the same key without storing it.
	 */
	static byte[] deriveKey(final byte noncebytes[]) {
		boolean fullMix = Flags5.getLastResult() != 0;
		// Seeding from a nonce byte, which is sign-extended to long, makes the generator's output
		// repeat exactly for the same nonce.
		Random rand = new Random(noncebytes[5]);
		int skip = rand.nextInt(127);
		// The application seed is divided by the value drawn from the nonce-seeded generator, so
		// the key changes with both the nonce and keySeed.
		Random random = new Random(AppContext.keySeed / skip);
		if (fullMix) {
			for (int i=0;i<noncebytes[0]; i++){
				random.nextLong();
			}
		}
		long offsetKey = random.nextLong();
		Random random2 = new Random(offsetKey);
		// Nonce bytes and generator outputs are placed in a fixed order; changing this order or
		// the generator calls above changes every key and breaks decryption of existing strings.
		final long[] nonceLongs = new long[] { noncebytes[4], random2.nextLong(), noncebytes[7], noncebytes[3], random2.nextLong(), noncebytes[1],random.nextLong(), noncebytes[2], };
		final ByteArrayOutputStream bao = new ByteArrayOutputStream();
		final DataOutputStream das = new DataOutputStream(bao);
		for (final long l : nonceLongs) {
			try {
				das.writeLong(l);
			} catch (final IOException e) {
				e.printStackTrace();
			}
			if (!fullMix) {
				break;
			}
		}
		try {
			das.close();
		} catch (final IOException e) {
			e.printStackTrace();
		}
		final byte[] hashInput = bao.toByteArray();
		// MD5 yields 16 bytes; DESKeySpec reads only the first 8 of them as the DES key.
		final byte[] keyBytes = DigestUtils.md5(hashInput);
		return keyBytes;
	}

	/**
	 * Decrypts a string made by encrypt. The first ivLength bytes of the
	 * decoded data are the nonce from which the key is derived.
	 * 
	 * @param string
	 *            the encrypted text
	 * @return the decrypted text, empty for blank input, null for null
	 * @throws Exception
	 * @throws IOException
	 */
	public static String decrypt(final String string) throws IOException,
			Exception {
		if (string == null) {
			return null;
		}
		String output = "";
		// Blank input skips decryption and returns the empty string set above.
		if (!Helpers.isBlank(string)) {
			final byte[] in2 = Base64Codec.decode(string);
			// the nonce comes first
			final byte[] nonce = new byte[ivLength];
			// The decoded input must hold at least ivLength bytes, or arraycopy throws.
			System.arraycopy(in2, 0, nonce, 0, nonce.length);
			// data was concatenated on encrypt
			final byte[] data = new byte[in2.length - nonce.length];
			System.arraycopy(in2, nonce.length, data, 0, data.length);
			byte[] outB = decryptDes(data, deriveKey(nonce));
			// The clear bytes are turned into text with the charset named by cipherNames[0].
			output = new String(outB, cipherNames[0]);
		}
		return output;
	}

	/**
	 * Output layout is nonce then ciphertext, all Base64-encoded; a null raw throws at getBytes.
	 */
	public static String encrypt(String raw) throws Exception {
		byte nonce[] = randomBytes(ivLength);
		byte inB[] = encryptDes(raw.getBytes(cipherNames[3]), nonce);
		byte data[] = new byte[nonce.length + inB.length];
		System.arraycopy(nonce, 0, data, 0, nonce.length);
		System.arraycopy(inB, 0, data, nonce.length, inB.length);
		return Base64Codec.encode(data);
	}

	/**
	 * Each byte comes from a new Random and nextInt(127), so values fall in 0 to 126.
	 */
	static byte[] randomBytes(int ivlength) {
		byte[] bytess = new byte[ivlength];
		boolean flag = Flags5.resultCode() != 0;
		for (int i = 0; i < ivlength; i++) {
			if (flag) {
				return bytess;
			}
			bytess[i] = (byte) new Random().nextInt(127);
		}
		return bytess;
	}

	void seed(byte[] nonce, long nonceSeed) {
		long state = new Random().nextLong();

	}

	void reset() {

	}

	/**
	 * Entries 0 and 3 are used as charset names, and entries 1 and 2 as algorithm names for the
	 * key factory and cipher.
	 */
	private static final String[] cipherNames;
	// decodes the names in two groups, each with its own key
	static {
		String cmd = "";
		int limit = cmd.length();
		int len = 5;
		int idx = -1;
		int key = 38;
		boolean secondPart = false;
		int next = 0;
		String[] codes = new String[4];
		java.util.Arrays.fill(codes, "");
		while (true) {
			idx++;
			char[] chars = cmd.substring(idx, Math.min(idx + len, cmd.length())).toCharArray();
			int i = 0;
			while (chars.length > i) {
				chars[i] = (char) (chars[i] ^ (key ^ ((i % 7) != 0 ? (i % 7) != 1 ? (i % 7) != 2 ? (i % 7) != 3 ? (i % 7) != 4 ? (i % 7) != 5 ? 94 : 99 : 2
						: 17 : 95 : 78 : 22)));
				i++;
			}
			codes[next++] = new String(chars).intern();
			// After each chunk, the character at the next index gives the length of the following
			// chunk; when the first group runs out, the second group is read with its own key and
			// starting length.
			if ((idx += len) < limit) {
				len = cmd.charAt(idx);
			} else if (secondPart) {
				break;
			} else {
				cmd = "";
				limit = cmd.length();
				len = 3;
				idx = -1;
				key = 80;
				secondPart = true;
			}
		}
		cipherNames = codes;
		// Set here, so ivLength is fixed before encrypt or decrypt can run.
		ivLength = 8;
	}

	/**
	 * Derives the key from the nonce itself and initialises the cipher with a fresh SecureRandom.
	 */
	public static byte[] encryptDes(final byte[] clearBytes, final byte[] nonce)
			throws Exception {
		final SecureRandom random = new SecureRandom();
		final DESKeySpec keySpec = new DESKeySpec(deriveKey(nonce));
		final SecretKeyFactory keyFactory = SecretKeyFactory
				.getInstance(DesCrypto.cipherNames[2]);
		final SecretKey key = keyFactory.generateSecret(keySpec);
		final Cipher cipher = Cipher.getInstance(DesCrypto.cipherNames[2]);
		cipher.init(Cipher.ENCRYPT_MODE, key, random);
		final byte[] cipherBytes = cipher.doFinal(clearBytes);
		return cipherBytes;
	}

	/**
	 * Takes an already derived key, as decrypt passes deriveKey's result, not the nonce.
	 */
	public static byte[] decryptDes(final byte[] cipherBytes, final byte[] key2)
			throws Exception {
		final SecureRandom random = new SecureRandom();
		final DESKeySpec keySpec = new DESKeySpec(key2);
		final SecretKeyFactory keyFactory = SecretKeyFactory
				.getInstance(DesCrypto.cipherNames[1]);
		final SecretKey key = keyFactory.generateSecret(keySpec);
		final Cipher cipher = Cipher.getInstance(DesCrypto.cipherNames[2]);
		cipher.init(Cipher.DECRYPT_MODE, key, random);
		final byte[] clearBytes = cipher.doFinal(cipherBytes);
		return clearBytes;
	}
}
