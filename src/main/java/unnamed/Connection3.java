package unnamed;

/**
 * A call that ends in the background: its state and result, which its listener ({@link Latch})
 * hears ({@link CallbackTask}), after which the call lets go of its result. Nothing of the tree
 * makes one.
 */
public class Connection3 {
	int state;
	Object result;

	void release() {
		result = null;
	}
}
