package unnamed;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * A folder of this machine: its path ({@code input}, a field whose text Enter keeps) over its files
 * ({@link FolderView}); its button asks a name and makes a folder of it in that folder
 * ({@link InputDialogListener}). The remote file browser's window shows it beside the remote folders,
 * on the client's download folder ({@link TreeBrowserFrame}).
 */
public class LocalFolderPanel extends JPanel {
	private static final long serialVersionUID = 1L;
	final com.EditorPanel input;
	final FolderView view = new FolderView();
	final JButton newFolderButton = new JButton("");

	public LocalFolderPanel(String folder) {
		super(new BorderLayout());
		input = new com.EditorPanel(folder);
		newFolderButton.setName("newLocalFolder");
		newFolderButton.addActionListener(new InputDialogListener(this));
		add(input, BorderLayout.NORTH);
		add(new JScrollPane(view), BorderLayout.CENTER);
		add(newFolderButton, BorderLayout.SOUTH);
		view.list(folder);
	}
}
