/*
 * Mutable record of a named statistic, holding counts, time stamps, value bounds, a sum and an
 * offset, each reachable through a getter and a setter. The setters store values as given, so
 * nothing keeps min at or below max or count within limit.
 */
package unnamed;

public class StatsRecord {

	String name;
	int count;
	String description;
	int limit;
	long created;
	long updated;
	long minValue;
	long maxValue;
	long sum;
	long offset;

	/**
	 * Package-private, so only code in this package creates records; every field starts at its
	 * default, which means strings read as null and numbers as zero until set.
	 */
	StatsRecord() {
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public int getLimit() {
		return limit;
	}

	public void setLimit(int limit) {
		this.limit = limit;
	}

	public long getCreated() {
		return created;
	}

	public void setCreated(long created) {
		this.created = created;
	}

	public long getUpdated() {
		return updated;
	}

	public void setUpdated(long updated) {
		this.updated = updated;
	}

	public long getMinValue() {
		return minValue;
	}

	public void setMinValue(long minValue) {
		this.minValue = minValue;
	}

	public long getMaxValue() {
		return maxValue;
	}

	public void setMaxValue(long maxValue) {
		this.maxValue = maxValue;
	}

	public long getSum() {
		return sum;
	}

	public void setSum(long sum) {
		this.sum = sum;
	}

	public long getOffset() {
		return offset;
	}

	public void setOffset(long offset) {
		this.offset = offset;
	}

}
