package unnamed;

/** Holder of an obfuscator guard flag; its caller takes its normal path while it is set, so it starts set. */
public class BuildFlags {

	private static int flag = 1;

	public static int getFlag() {
		return flag;
	}
}
