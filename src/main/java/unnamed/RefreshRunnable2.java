/*
 * Runnable that clears the held ContentPanel's fields when run.
 */
package unnamed;

class RefreshRunnable2 implements Runnable {
	final ContentPanel refresher;

	RefreshRunnable2(ContentPanel refresher) {
		this.refresher = refresher;
	}

	@Override
	public void run() {
		refresher.clearFields();
	}
}
