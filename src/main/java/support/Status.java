package support;

/** Holder of an obfuscator status code; zero is the normal path. */
public class Status {

	private static int code;

	public static int code() {
		return code;
	}
}
