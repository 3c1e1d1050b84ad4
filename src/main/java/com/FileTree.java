package com;

import com.selection.SelectionMode;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * A tree of the file system: the roots, their folders and, in display mode 1, the files that
 * the filter accepts. Its nodes are {@link FileNode}s; a folder's are read when it is first shown.
 */
public class FileTree extends JTree {

	private java.io.FileFilter fileFilter = file -> true;
	private int displayMode;

	public FileTree() {
		setModel(new FileModel());
		setRootVisible(false);
		setShowsRootHandles(true);
		setTransferHandler(new FileDropHandler(this));
		setCellRenderer(new FileTreeCellRenderer());
	}

	public void setSelectionMode(SelectionMode mode) {
		getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
	}

	/** 0 shows folders only, 1 folders and files. */
	public void setDisplayMode(int mode) {
		displayMode = mode;
		reload();
	}

	public void setFileFilter(java.io.FileFilter filter) {
		fileFilter = filter;
		reload();
	}

	private void reload() {
		setModel(new FileModel());
	}

	/** Reads the folder's files into its node, the first time it is asked for them. */
	private void load(FileNode node) {
		if (node.getState() != NodeState.waiting) {
			return;
		}
		node.setState(NodeState.loaded);
		File[] files;
		if (node.getFile() == null) {
			files = File.listRoots();
		} else {
			files = node.getFile().listFiles(this::shows);
			if (files == null) {
				return;
			}
			Arrays.sort(files, ORDER);
		}
		for (File file : files) {
			node.add(new FileNode(file));
		}
	}

	/** Folders first, then by name regardless of case. */
	private static final Comparator<File> ORDER = Comparator.comparing((File file) -> !file.isDirectory()).thenComparing(File::getName, String.CASE_INSENSITIVE_ORDER);

	private boolean shows(File file) {
		return !file.isHidden() && (file.isDirectory() || displayMode == 1 && fileFilter.accept(file));
	}

	/** A node for a file new to a folder whose files the tree has read, if it shows it; else null. */
	public FileNode loadFile(File file) {
		File folder = file.getParentFile();
		if (folder == null || !shows(file)) {
			return null;
		}
		FileNode node = (FileNode) pathOf(folder).getLastPathComponent();
		return folder.equals(node.getFile()) && node.getState() == NodeState.loaded && node.indexOf(file) < 0 ? new FileNode(file) : null;
	}

	/** Puts the file's node into its folder's, in the folder's order. */
	public void addNode(FileNode node) {
		FileNode folder = (FileNode) pathOf(node.getFile().getParentFile()).getLastPathComponent();
		int index = 0;
		while (index < folder.getChildCount() && ORDER.compare(folder.getChildAt(index).getFile(), node.getFile()) < 0) {
			index++;
		}
		((DefaultTreeModel) getModel()).insertNodeInto(node, folder, index);
	}

	/** The path to the file's node, or to its nearest folder that the tree shows. */
	private TreePath pathOf(File file) {
		List<File> files = new ArrayList<>();
		for (File f = file.getAbsoluteFile(); f != null; f = f.getParentFile()) {
			files.add(0, f);
		}
		FileNode node = (FileNode) getModel().getRoot();
		for (File f : files) {
			load(node);
			int index = node.indexOf(f);
			if (index < 0) {
				break;
			}
			node = node.getChildAt(index);
		}
		return new TreePath(node.getPath());
	}

	public File getSelectedFile() {
		FileNode node = getSelectedNode();
		return node != null ? node.getFile() : null;
	}

	/** The selected node, or null. */
	public FileNode getSelectedNode() {
		TreePath path = getSelectionPath();
		return path != null ? (FileNode) path.getLastPathComponent() : null;
	}

	public void selectFile(File file) {
		setSelectionPath(pathOf(file));
	}

	/** Selects the node and scrolls to it. */
	public void selectNode(FileNode node) {
		TreePath path = new TreePath(node.getPath());
		setSelectionPath(path);
		scrollPathToVisible(path);
	}

	/** Takes the file's node out of the tree. */
	public void removeFile(File file) {
		TreePath path = pathOf(file);
		FileNode node = (FileNode) path.getLastPathComponent();
		if (file.equals(node.getFile())) {
			((DefaultTreeModel) getModel()).removeNodeFromParent(node);
		}
	}

	/** Opens the folders down to the file and scrolls to it, then runs the task. */
	public void scrollToFile(File file, boolean select, boolean expand, Runnable then) {
		TreePath path = pathOf(file);
		makeVisible(path);
		if (select) {
			setSelectionPath(path);
		}
		if (expand) {
			expandPath(path);
		}
		scrollPathToVisible(path);
		if (then != null) {
			SwingUtilities.invokeLater(then);
		}
	}

	/** Opens the folders down to the file or folder and scrolls to it, selecting it if asked. */
	public void showFile(File file, boolean select) {
		scrollToFile(file, select, true, null);
	}

	/** The nodes under an unnamed root, each folder read when it is first asked for its children. */
	private final class FileModel extends DefaultTreeModel {

		FileModel() {
			super(new FileNode((String) null));
		}

		@Override
		public Object getChild(Object parent, int index) {
			load((FileNode) parent);
			return super.getChild(parent, index);
		}

		@Override
		public int getChildCount(Object parent) {
			if (isLeaf(parent)) {
				return 0;
			}
			load((FileNode) parent);
			return super.getChildCount(parent);
		}

		@Override
		public boolean isLeaf(Object node) {
			File file = ((FileNode) node).getFile();
			return file != null && !file.isDirectory();
		}

		@Override
		public int getIndexOfChild(Object parent, Object child) {
			load((FileNode) parent);
			return super.getIndexOfChild(parent, child);
		}
	}
}
