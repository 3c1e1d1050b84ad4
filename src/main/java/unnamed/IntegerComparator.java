package unnamed;

import java.util.Comparator;

/** Orders integers by value, and floats too. */
class IntegerComparator implements Comparator<Integer> {
	@Override
	public int compare(Integer a, Integer b) {
		return Integer.compare(a, b);
	}

	int compareFloats(float a, float b) {
		return Float.compare(a, b);
	}
}
