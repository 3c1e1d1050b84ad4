package unnamed;

/** An obfuscator guard of the transfers' rows ({@link ProgressRowRenderer}); its readers take their normal path while it is null. */
public class TokenHolder {
	private static String token;

	public static String getToken() {
		return token;
	}
}
