/*
 * Runs a save of the saver's data to the target file. An IOException is printed and clears
 * `owner.saveOk`; success never sets it to true.
 */
package com;

import java.io.File;
import java.io.IOException;

class FileSaveTask implements Runnable
{

	@Override
	public void run()
	{
		try
		{
			saver.saveTo(target);
		}
		catch (IOException e)
		{
			e.printStackTrace();
			owner.saveOk = false;
		}
	}

	final unnamed.Config2 saver;
	final File target;
	final Animator owner;

	FileSaveTask(Animator animator, unnamed.Config2 config2, File file)
	{
		super();
		owner = animator;
		saver = config2;
		target = file;
	}
}
