/*
 * Runnable that, when run, asks the held StatusFrame to update its buttons.
 */
package unnamed;

class CallbackRunnable implements Runnable {
	final StatusFrame task;

	CallbackRunnable(StatusFrame task) {
		this.task = task;
	}

	@Override
	public void run() {
		task.updateButtons();
	}
}
