/*
 * Runnable that constructs a new WindowDemo and keeps no reference to it.
 */
package unnamed;

class StartupTask3 implements Runnable
{
	public void run()
	{
		new WindowDemo();
	}
}
