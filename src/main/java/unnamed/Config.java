package unnamed;

/** The whois query's settings: the server it asks and how many queries were made. */
public class Config {
	/** The whois server's host; the program sets it before it queries. */
	static String host;
	static int connectCount;
	private static int[] buffer;

	/** The obfuscator's guard; the caller takes its normal path while it is unset. */
	static int[] getBuffer() {
		return buffer;
	}
}
