package unnamed;

/**
 * The editing actions that the settings bind to keys and mouse buttons: copy, paste, find, the
 * two enters, zoom in, out and back, the bracket moves, quit and open.
 */
public final class Language {
	public static final int keyC = 1;
	public static final int keyV = 2;
	public static final int keyF = 3;
	public static final int keyEnter = 4;
	public static final int keyPlainEnter = 5;
	public static final int keyEquals = 6;
	public static final int keyMinus = 7;
	public static final int keyZero = 8;
	public static final int keyOpenBracket = 9;
	public static final int keyCloseBracket = 10;
	public static final int keyQ = 11;
	public static final int keyO = 12;
	/** What the other mouse button does unless set: the context menu. */
	public static final int defaultAlignment = 13;

	private Language() {
	}
}
