package com;

import java.io.File;

/** File helpers of the file chooser: the order of a folder's entries. */
public final class FileNames2 {

	private FileNames2() {
	}

	/** Folders come first. */
	public static boolean sortsFirst(File file) {
		return file.isDirectory();
	}

	/** Then plain files; the rest (such as devices) last. */
	public static boolean sortsSecond(File file) {
		return file.isFile();
	}
}
