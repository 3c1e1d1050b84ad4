package unnamed;

/** Hears how a background call ({@link Connection3}) ended: its state, its result, and the error, if any. */
public interface Latch {
	void onComplete(int state, Object result, Throwable error);
}
