package unnamed;

import java.awt.Component;
import java.io.File;
import java.io.IOException;
import java.util.Arrays;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.SwingUtilities;

/**
 * The names of a local folder's files ({@link LocalFolderPanel}); it makes new ones there itself, as
 * its handler ({@link ErrorDialogTask3}).
 */
public class FolderView extends JList<String> {
	private static final long serialVersionUID = 1L;
	final DefaultListModel<String> names = new DefaultListModel<>();

	public FolderView() {
		setModel(names);
	}

	/** Readies the view for a change: nothing selected. */
	void prepare() {
		SwingUtilities.invokeLater(this::clearSelection);
	}

	FolderView getHandler() {
		return this;
	}

	/** Makes the folder (or, where {@code folder} is not set, the file) of the name in the directory, and lists it again where asked. */
	void process(Component parent, String directory, String name, boolean folder, boolean list) throws IOException {
		File file = new File(directory, name);
		if (folder ? !file.mkdirs() : !file.createNewFile()) {
			throw new IOException(file.getPath());
		}
		if (list) {
			list(directory);
		}
	}

	/** Lists the folder's names, in order. */
	void list(String directory) {
		String[] files = new File(directory).list();
		SwingUtilities.invokeLater(() -> {
			names.clear();
			if (files != null) {
				Arrays.sort(files);
				names.addAll(Arrays.asList(files));
			}
		});
	}
}
