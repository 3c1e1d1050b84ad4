package unnamed;

/** The client's timers: the one on which a closed terminal session lets go of its parts is its scheduler. */
public final class Timers {
	public static final AppContext.Scheduler retryInterval = AppContext.scheduler;

	private Timers() {
	}
}
