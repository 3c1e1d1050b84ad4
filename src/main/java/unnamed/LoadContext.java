package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The delay and delivered share between two kinds of route node ({@link ConfigEntry2#type}), in
 * {@code costs} under {@link #key}; a pair not set there costs nothing (no delay, all delivered).
 */
public class LoadContext {
	final Map<Long, Parameters> costs = new HashMap<>();

	static long key(int from, int to) {
		return ((long) from << 32) | (to & 0xffffffffL);
	}

	Parameters costBetween(int from, int to) {
		Parameters cost = costs.get(key(from, to));
		if (cost == null) {
			cost = new Parameters();
			cost.scale = 1f;
		}
		return cost;
	}
}
