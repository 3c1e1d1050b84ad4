package unnamed;

/**
 * Obfuscator guard holder: {@link SearchFrame} takes its normal path while {@link #isTestMode()}
 * is true and {@link #isLive()} false.
 */
public class DataModel {
	private static boolean live;

	public static boolean isTestMode() {
		return !live;
	}

	public static boolean isLive() {
		return live;
	}
}
