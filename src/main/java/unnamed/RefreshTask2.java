/*
 * Runnable that calls confirmClose on the window held by its MainWindowCloser.
 */
package unnamed;

class RefreshTask2 implements Runnable {
	final MainWindowCloser owner;

	RefreshTask2(MainWindowCloser owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.owner.confirmClose();
	}

}
