package com.icons;

import java.io.File;
import java.io.FileFilter;

import javax.swing.Icon;

import com.FileAcceptor;

/**
 * A file filter of the file chooser: a file list uses it to list a folder, and the chooser shows
 * it with its icon and description.
 */
public abstract class FileFilterBase extends javax.swing.filechooser.FileFilter implements FileFilter, FileAcceptor<File> {

	/** The filters' descriptions and icons are hidden, like the program's other texts and art. */
	@Override
	public String getDescription() {
		return "";
	}

	public Icon getIcon() {
		return null;
	}

	@Override
	public abstract boolean accept(File file);
}
