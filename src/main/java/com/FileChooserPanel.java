package com;

import com.icons.FileFilterBase;

import java.awt.BorderLayout;
import java.awt.event.KeyEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTextField;
import javax.swing.JWindow;
import javax.swing.KeyStroke;
import javax.swing.event.DocumentEvent;

/**
 * The file chooser's browser, written from its callers (the dialog and the tree's listener): the
 * folder tree beside the chosen folder's files, the path field of the chosen file, and the file
 * filters.
 */
public class FileChooserPanel extends JPanel {
	final FileTree tree = new FileTree();
	final FileTable table = new FileTable();
	final JTextField pathField = new JTextField();
	final JComboBox<FileFilterBase> filters = new JComboBox<>();
	private FileListener selectionListener;
	/** The path field's folder suggestions (CaretHandler): whether they are made, and their window. */
	boolean autoComplete = true;
	JWindow popup;

	public FileChooserPanel() {
		super(new BorderLayout(0, 3));
		tree.addTreeSelectionListener(new TreeSelectionHandler(this));
		tree.registerKeyboardAction(new DeleteFileAction(this), KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0), WHEN_FOCUSED);
		table.getSelectionModel().addListSelectionListener(e -> {
			File file = table.getSelectedFile();
			if (!e.getValueIsAdjusting() && file != null) {
				pathField.setText(file.getPath());
			}
		});
		pathField.getDocument().addDocumentListener(new DocumentChangeListener2() {
			@Override
			public void onDocumentChanged(DocumentEvent e) {
				if (selectionListener != null) {
					selectionListener.onFile(getFile());
				}
			}
		});
		filters.addActionListener(new ComponentActionListener2(this));
		JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new DebugInfo(tree, true), new DebugInfo(table, true));
		split.setDividerLocation(220);
		add(pathField, BorderLayout.NORTH);
		add(split, BorderLayout.CENTER);
		add(filters, BorderLayout.SOUTH);
		setPreferredSize(new java.awt.Dimension(720, 420));
	}

	/** Hears the chosen file (null while none is) whenever it changes. */
	public void setSelectionListener(FileListener listener) {
		selectionListener = listener;
	}

	/** The file named by the path field, or null while it is blank. */
	public File getFile() {
		String path = pathField.getText().trim();
		return path.isEmpty() ? null : new File(path);
	}

	/** Shows the folder, or the file's folder with the file selected, and puts its path in the field. */
	public void setFile(File file) {
		File folder = file.isDirectory() ? file : file.getAbsoluteFile().getParentFile();
		openFile(folder, true, true);
		if (!file.isDirectory()) {
			table.selectFile(file);
		}
		pathField.setText(file.getPath());
	}

	/** Opens the folder in the tree, which lists its files in the table. */
	public void openFile(File folder, boolean select, boolean expand) {
		tree.scrollToFile(folder, select, expand, null);
	}

	/** Lists the files of the folder selected in the tree. */
	public void refresh() {
		File folder = tree.getSelectedFile();
		if (folder != null) {
			table.setDirectory(folder);
			pathField.setText(folder.getPath().endsWith(File.separator) ? folder.getPath() : folder.getPath() + File.separator);
		}
	}

	/** The filter that lists the table's files, or null while none is given. */
	public FileFilterBase getSelection() {
		return (FileFilterBase) filters.getSelectedItem();
	}

	public void setSelection(FileFilterBase filter) {
		filters.setSelectedItem(filter);
	}

	/** Makes the filter the only one. */
	public void setFileFilter(FileFilterBase filter) {
		filters.removeAllItems();
		addFileFilter(filter);
	}

	public void addFileFilter(FileFilterBase filter) {
		filters.addItem(filter);
	}

	/** The folder's visible folders whose names start with the prefix, in any case, by name; none without a folder. */
	List<File> listMatches(File folder, String prefix) {
		if (folder == null) {
			return new ArrayList<>();
		}
		List<File> matches = new ArrayList<>();
		for (File file : FileArrays.sortFiles(FileArrays.listFiles(folder, DefaultRules.defaultRule))) {
			if (file.isDirectory() && file.getName().regionMatches(true, 0, prefix, 0, prefix.length())) {
				matches.add(file);
			}
		}
		return matches;
	}

	/** The dialog's keys act unless a name is being edited. */
	public boolean isAllowed() {
		return !table.isEditing();
	}
}
