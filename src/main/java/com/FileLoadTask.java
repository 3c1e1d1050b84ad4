/*
 * Runnable that loads one file through its FileTree and adds the resulting node back to that same
 * tree, skipping null results.
 */
package com;

import java.io.File;

class FileLoadTask implements Runnable
{
	final File file;
	final FileTree loader;

	FileLoadTask(FileTree loader, File file) {
		this.loader = loader;
		this.file = file;
	}

	@Override
	public void run()
	{
		FileNode node = this.loader.loadFile(this.file);
		if (node != null)
			this.loader.addNode(node);
	}
}
