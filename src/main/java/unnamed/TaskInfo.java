/*
 * Record of a task's name, timestamp, execution count and priority; priority has a getter but no
 * setter, so it keeps the value passed to the constructor.
 */
package unnamed;

public class TaskInfo {
	String name;
	long timestamp;

	public static int DEFAULT_PRIORITY=10;
	public static int HIGH_PRIORITY=11;

	int count;
	/**
	 * Both constructors overwrite this default.
	 */
	int priority=DEFAULT_PRIORITY;
	
	TaskInfo(long timestamp, int executionCount, int taskPriority) {
		// Delegates to the named constructor with the name left null.
		this((String)null, timestamp, executionCount, taskPriority);
	}


	public TaskInfo(String name, long timestamp, int executionCount,
			int taskPriority) {
		this. name=name;
		this.timestamp = timestamp;
		this.count = executionCount;
		this.priority = taskPriority;
	
	}



	public String getName() {
		return name;
	}


	public void setName(String name) {
		this.name = name;
	}


	public int getPriority() {
		return priority;
	}




	public long getTimestamp() {
		return timestamp;
	}


	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}


	public int getCount() {
		return count;
	}


	public void setCount(int count) {
		this.count = count;
	}

}
