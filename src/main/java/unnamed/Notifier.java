package unnamed;

/** The client's notices ({@link AppContext#notifier}): each goes to the client's log with its level. */
public class Notifier {
	public void post(String text, int level) {
		Logger2.info("[" + level + "] " + text);
	}
}
