/*
 * Deletes a file after a three-second delay; an interrupted wait prints its stack trace and leaves
 * the file in place.
 */
package com;

import java.io.File;

class FileDeleter implements Runnable
{
	final File file;
	final ExecutableLauncher launcher;
	
	FileDeleter( ExecutableLauncher launcher, File file )
	{
		super();
		this.launcher = launcher;
		this.file = file;
	}
	
	public void run()
	{
		try
		{
			Thread.sleep( 3000L );
			file.delete();
		}
		catch( java.lang.InterruptedException e )
		{
			e.printStackTrace();
		}
	}
}
