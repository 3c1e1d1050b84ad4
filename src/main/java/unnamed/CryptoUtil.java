package unnamed;

import org.apache.commons.codec.digest.DigestUtils;

/** The client's master password: the key of the saved sessions' passwords ({@link DesCrypto}) is made from it. */
final class CryptoUtil {
	private CryptoUtil() {
	}

	/** Makes the master password the seed of the key that encrypts the saved passwords. */
	static void setPassword(String password) {
		AppContext.keySeed = seedOf(password);
	}

	private static long seedOf(String password) {
		long seed = 0;
		for (char c : password.toCharArray()) {
			seed = seed * 31 + c;
		}
		return seed;
	}

	/**
	 * The master password in the form that the account server keeps ({@link Connector#store}): its
	 * SHA-256 digest, from which it cannot be read back.
	 */
	static byte[] encrypt(String password) {
		return DigestUtils.sha256(password);
	}

	/**
	 * Forgets the password where the saved passwords' key is made from it: they stay locked until a
	 * master password is entered again ({@link PasswordDialog2}).
	 */
	static void erase(String password) {
		if (AppContext.keySeed == seedOf(password)) {
			AppContext.keySeed = 0;
		}
	}
}
