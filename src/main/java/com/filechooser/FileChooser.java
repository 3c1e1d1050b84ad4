package com.filechooser;

import java.io.File;

import javax.swing.JFileChooser;

/** A file chooser that starts at a path. */
public class FileChooser extends JFileChooser {

	public FileChooser(String path) {
		super(path);
	}

	public void setChooserTitle(String title) {
		setDialogTitle(title);
	}

	public void selectFile(String path) {
		setSelectedFile(new File(path));
	}
}
