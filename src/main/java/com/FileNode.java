package com;

import java.io.File;

/** A node of the file chooser's folder tree: a file, or a named node that holds none. */
public class FileNode extends Holder {
	private final File file;
	private final String name;

	public FileNode(File file) {
		this.file = file;
		this.name = null;
	}

	public FileNode(String name) {
		this.file = null;
		this.name = name;
	}

	public File getFile() {
		return file;
	}

	/** The name shown for the node, or null to show its file's. */
	public String getName() {
		return name;
	}
}
