/*
 * Holds a file list and three strings so the dialog's importFiles call can run later as a
 * Runnable, passing them in the same order.
 */
package unnamed;

import java.util.ArrayList;

class DelayedCallTask implements Runnable
{
	final ImportLogDialog handler;
	final ArrayList items;
	final String first;
	final String second;
	final String third;

	final FileBrowserPanel2 owner;

	DelayedCallTask(FileBrowserPanel2 owner, ImportLogDialog handler, ArrayList items, String first, String second, String third)
	{
		this.owner = owner;
		this.handler = handler;
		this.items = items;
		this.first = first;
		this.second = second;
		this.third = third;
	}

	public void run()
	{
		handler.importFiles(items, first, second, third);
	}
}
