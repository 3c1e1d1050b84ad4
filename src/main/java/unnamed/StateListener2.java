package unnamed;

/** Told when the client brings its views up to date ({@link AppContext#refresh}), with its settings. */
public interface StateListener2 {
	void onStateChanged(BaseSettings settings);
}
