package com;

/** A size preset of the views: its name, its icon's path, its size, and whether it is the one chosen. */
public class LibraryFolder {
	protected String name;
	protected String path;
	protected int size;
	protected boolean selected;

	public int getSize() {
		return size;
	}
}
