package unnamed;

/** What a mouse button does in the terminal ({@link MouseSettings}). */
public class RecordType {
	public static final int COPY = 1;
	public static final int PASTE = 2;
	public static final int SELECT_ALL = 3;
	public static final int POPUP = 4;
}
