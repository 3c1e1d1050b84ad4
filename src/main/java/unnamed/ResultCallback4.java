package unnamed;

/**
 * What hears of a session's actions: named by {@code AbstractTerminalSession} (handed to the
 * session's maker) and {@code TransferManager}, which hears them and does nothing with them.
 */
public interface ResultCallback4 {
	void onResult(ActionCommand2 action);
}
