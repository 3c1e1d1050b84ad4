package unnamed;

/** The bytes written (first) and read (second) in one second of a {@link Sampler}. */
class DualTotals {

	int firstTotal;
	int secondTotal;

	synchronized void addToFirst(int count) {
		firstTotal += count;
	}

	synchronized void addToSecond(int count) {
		secondTotal += count;
	}
}
