package unnamed;

import java.util.ArrayList;

/**
 * How one remote file grows between two listings ({@link PropertyEntry}): the times between its
 * changes and its size's changes, its first and last modification time ({@code total},
 * {@code count}) and its first and last size ({@code sum}, {@code maximum}). A server's pending
 * ones are cleared at once ({@link PendingTaskRunner}).
 */
public class Statistics {
	private String label;
	private final ArrayList<Long> frames = new ArrayList<>();
	private final ArrayList<Long> samples = new ArrayList<>();
	private long total;
	private long count;
	private long sum;
	private long maximum;

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void addFrame(long frame) {
		frames.add(frame);
	}

	public void addSample(long sample) {
		samples.add(sample);
	}

	public long getTotal() {
		return total;
	}

	public void setTotal(long total) {
		this.total = total;
	}

	public void setCount(long count) {
		this.count = count;
	}

	public long getSum() {
		return sum;
	}

	public void setSum(long sum) {
		this.sum = sum;
	}

	public void setMaximum(long maximum) {
		this.maximum = maximum;
	}

	/** Forgets the changes seen. */
	public void clear() {
		frames.clear();
		samples.clear();
	}
}
