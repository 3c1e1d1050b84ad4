package unnamed;

/** An action of a session that its host hands its {@link ResultCallback4} ({@code ActionHost.dispatch}): the host, and its status. */
public class ActionCommand2 {
	/** The session is ready for work. */
	public static final int STATUS_READY = 1;
	final com.ActionHost host;
	final int status;

	public ActionCommand2(com.ActionHost host, int status) {
		this.host = host;
		this.status = status;
	}
}
