/*
 * A Runnable that does nothing, for callers that need some task.
 */
package unnamed;

class EmptyTask2 implements Runnable
{
	public EmptyTask2() 
	{
	}

	public void run() 
	{
	}
}
