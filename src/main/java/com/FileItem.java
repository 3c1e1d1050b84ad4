package com;

import java.io.File;

/** A file in a list or table, which its name editor ({@link FileNameEditor}) points at the file's new name once renamed. */
public class FileItem {
	private File file;

	public FileItem(File file) {
		this.file = file;
	}

	public File getFile() {
		return file;
	}

	public void setFile(File file) {
		this.file = file;
	}
}
