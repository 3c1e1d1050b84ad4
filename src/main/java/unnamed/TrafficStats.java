package unnamed;

/**
 * The processor's time counters in the output of {@code cat /proc/stat}, read by the server monitor
 * ({@link PropertyEntry}): of its first line, the sum of all of them, the idle time ({@code free})
 * and the time waiting for input and output ({@code limit}).
 */
public class TrafficStats {
	private long total;
	private long free;
	private long limit;

	public TrafficStats(String text) {
		String[] fields = Helpers.splitFields(Helpers.splitLines(text.trim())[0]);
		for (int i = 1; i < fields.length; i++) {
			total += Long.parseLong(fields[i]);
		}
		free = fields.length > 4 ? Long.parseLong(fields[4]) : 0;
		limit = fields.length > 5 ? Long.parseLong(fields[5]) : 0;
	}

	public long getTotal() {
		return total;
	}

	public long getFree() {
		return free;
	}

	public long getLimit() {
		return limit;
	}
}
