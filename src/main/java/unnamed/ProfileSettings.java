package unnamed;

/**
 * A saved session's settings as a terminal session reads them (its type). It stands in no file;
 * only what the files in the build read stands yet.
 */
public class ProfileSettings {
	public static final int TYPE_DEFAULT = 0;
	int type = TYPE_DEFAULT;

	public int getType() {
		return type;
	}
}
