package com;

import java.io.File;

import javax.swing.JButton;

/** A folder's button in a file picker ({@link FileSettings}), showing the folder's name as the system shows it. */
public class FilePanel extends JButton {
	private static final long serialVersionUID = 1L;

	final File folder;

	public FilePanel(File folder) {
		super(FileNames2.getDisplayName(folder));
		this.folder = folder;
	}
}
