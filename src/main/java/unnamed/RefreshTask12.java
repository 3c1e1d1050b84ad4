/*
 * Runnable that calls currentCachePath on the shared ImageCache2 cache.
 */
package unnamed;

class RefreshTask12 implements Runnable
{
	public void run()
	{
		ImageCache2.cache.currentCachePath();
	}
}
