/*
 * Runnable that refreshes the shared ImageCache2 cache when run.
 */
package unnamed;

class WorkerRunnable implements Runnable {
	@Override
	public void run() {
		ImageCache2.cache.refresh();
	}
}
