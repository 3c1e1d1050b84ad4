package unnamed;

/** Hears of an item that a list ({@link ItemHistory}) let go. */
public interface ValueCallback2 {

	void onValue(ListItem item);
}
