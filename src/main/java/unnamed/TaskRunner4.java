package unnamed;

class TaskRunner4 implements Runnable {
	@Override
	public void run() {
		this.owner.startTasks();
	}

	final MainFrame2 owner;

	TaskRunner4(MainFrame2 owner) {
		this.owner = owner;
	}
}
