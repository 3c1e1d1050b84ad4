/*
 * A mutable holder that pairs an integer index with a PeerStatus target. Three public static int
 * fields hold the kind codes 100, 101 and 110, and since they are not final they can be
 * reassigned.
 */
package unnamed;

public class TypedValue {
	public static int KIND_ALPHA = 100;
	public static int KIND_BETA = 101;
	public static int KIND_GAMMA = 110;

	int index;
	PeerStatus target;

	public TypedValue(int index) {
		this.index = index;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public PeerStatus getTarget() {
		return target;
	}

	public void setTarget(PeerStatus target) {
		this.target = target;
	}

}
