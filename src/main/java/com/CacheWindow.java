package com;

import java.awt.BorderLayout;
import java.awt.Window;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JScrollPane;

/**
 * A window to choose a folder in: the folder tree ({@link FileTree}, folders only), whose selected
 * folder is the window's {@code directory}, and a button that makes a new folder in it and selects it
 * ({@link CacheDirectoryListener}). Written from that listener; nothing of the tree opens it yet.
 */
public class CacheWindow extends JDialog {
	private static final long serialVersionUID = 1L;

	final FileTree fileTree = new FileTree();
	final JButton newFolder = new JButton("");
	File directory;

	public CacheWindow(Window owner) {
		super(owner);
		fileTree.addTreeSelectionListener(e -> directory = fileTree.getSelectedFile());
		newFolder.setName("newFolder");
		newFolder.addActionListener(new CacheDirectoryListener(this));
		add(new JScrollPane(fileTree), BorderLayout.CENTER);
		add(newFolder, BorderLayout.SOUTH);
		setSize(360, 420);
	}

	/** The folder chosen, or null. */
	public File getDirectory() {
		return directory;
	}
}
