package unnamed;

/** Hears the answer to a ping: an echo reply, an unreachable host or a hop whose time ran out (on a capture thread). */
public interface Callback {
	void onResult(TypedValue result);
}
