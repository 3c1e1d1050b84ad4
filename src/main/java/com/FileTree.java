package com;

import com.selection.SelectionMode;

import java.awt.Component;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.event.TreeModelListener;
import javax.swing.filechooser.FileSystemView;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * A tree of the file system: the roots, their folders and, in display mode 1, the files that
 * the filter accepts. Folders are read when they are first shown.
 */
public class FileTree extends JTree {

	private static final Object ROOT = new Object();

	private java.io.FileFilter fileFilter = file -> true;
	private int displayMode;
	private final Map<File, File[]> children = new HashMap<>();

	public FileTree() {
		setModel(new FileModel());
		setRootVisible(false);
		setShowsRootHandles(true);
		setCellRenderer(new DefaultTreeCellRenderer() {
			@Override
			public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded, boolean leaf, int row, boolean focus) {
				super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, focus);
				if (value instanceof File) {
					File file = (File) value;
					setText(file.getName().isEmpty() ? file.getPath() : file.getName());
					setIcon(FileSystemView.getFileSystemView().getSystemIcon(file));
				}
				return this;
			}
		});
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
		children.clear();
		setModel(new FileModel());
	}

	private File[] childrenOf(Object node) {
		if (node == ROOT) {
			return File.listRoots();
		}
		File folder = (File) node;
		return children.computeIfAbsent(folder, f -> {
			File[] files = f.listFiles(file -> !file.isHidden() && (file.isDirectory() || displayMode == 1 && fileFilter.accept(file)));
			if (files == null) {
				return new File[0];
			}
			Arrays.sort(files, Comparator.comparing((File file) -> !file.isDirectory()).thenComparing(File::getName, String.CASE_INSENSITIVE_ORDER));
			return files;
		});
	}

	private TreePath pathOf(File file) {
		List<Object> nodes = new ArrayList<>();
		for (File f = file.getAbsoluteFile(); f != null; f = f.getParentFile()) {
			nodes.add(0, f);
		}
		nodes.add(0, ROOT);
		return new TreePath(nodes.toArray());
	}

	public File getSelectedFile() {
		TreePath path = getSelectionPath();
		return path != null && path.getLastPathComponent() instanceof File ? (File) path.getLastPathComponent() : null;
	}

	public void selectFile(File file) {
		setSelectionPath(pathOf(file));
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

	private final class FileModel implements TreeModel {

		@Override
		public Object getRoot() {
			return ROOT;
		}

		@Override
		public Object getChild(Object parent, int index) {
			return childrenOf(parent)[index];
		}

		@Override
		public int getChildCount(Object parent) {
			return isLeaf(parent) ? 0 : childrenOf(parent).length;
		}

		@Override
		public boolean isLeaf(Object node) {
			return node != ROOT && !((File) node).isDirectory();
		}

		@Override
		public int getIndexOfChild(Object parent, Object child) {
			return Arrays.asList(childrenOf(parent)).indexOf(child);
		}

		@Override
		public void valueForPathChanged(TreePath path, Object newValue) {
		}

		@Override
		public void addTreeModelListener(TreeModelListener listener) {
		}

		@Override
		public void removeTreeModelListener(TreeModelListener listener) {
		}
	}
}
