package unnamed;

import javax.swing.DefaultListModel;
import javax.swing.JList;

/** The entries of the file browser's open folder, its folders first, each by its name. */
public class FolderView extends JList<String> {
	private static final long serialVersionUID = 1L;
	private final DefaultListModel<String> entries = new DefaultListModel<String>();

	public FolderView() {
		setModel(entries);
	}

	/** Shows the listed folder's entries in place of those shown before, which it removes. */
	public void removeNode(FileNode folder) {
		entries.clear();
		for (FileNode child : folder.folders) {
			entries.addElement(child.getName());
		}
		for (FileEntry file : folder.files) {
			entries.addElement(file.getName());
		}
	}
}
