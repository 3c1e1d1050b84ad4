package unnamed;

/** The client's master password: the key of the saved sessions' passwords ({@link DesCrypto}) is made from it. */
final class CryptoUtil {
	private CryptoUtil() {
	}

	/** Makes the master password the seed of the key that encrypts the saved passwords. */
	static void setPassword(String password) {
		long seed = 0;
		for (char c : password.toCharArray()) {
			seed = seed * 31 + c;
		}
		AppContext.keySeed = seed;
	}
}
