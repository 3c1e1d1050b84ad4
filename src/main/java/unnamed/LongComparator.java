package unnamed;

import java.util.Comparator;

/** Orders longs by value. */
class LongComparator implements Comparator<Long> {
	@Override
	public int compare(Long a, Long b) {
		return Long.compare(a, b);
	}
}
