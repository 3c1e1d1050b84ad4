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

	@Override
	public FileNode getParent() {
		return (FileNode) super.getParent();
	}

	@Override
	public FileNode getChildAt(int index) {
		return (FileNode) super.getChildAt(index);
	}

	/** The index of the child node of the file, or -1. */
	public int indexOf(File file) {
		for (int i = 0; i < getChildCount(); i++) {
			if (file.equals(getChildAt(i).getFile())) {
				return i;
			}
		}
		return -1;
	}

	/** The name shown for the node, or null to show its file's. */
	public String getName() {
		return name;
	}
}
