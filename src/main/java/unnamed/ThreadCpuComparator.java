package unnamed;

import java.util.Comparator;
import java.util.Map;

/**
 * Orders threads by the processor time that {@link ThreadCpuSampler} measured for each since its
 * last run, the busiest first.
 */
class ThreadCpuComparator implements Comparator<Thread> {
	final ThreadCpuSampler owner;
	final Map<Long, Long> deltas;

	ThreadCpuComparator(ThreadCpuSampler owner, Map<Long, Long> deltas) {
		this.owner = owner;
		this.deltas = deltas;
	}

	@Override
	public int compare(Thread a, Thread b) {
		return Long.compare(deltas.get(b.getId()), deltas.get(a.getId()));
	}
}
