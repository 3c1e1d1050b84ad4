package unnamed;

import javax.swing.JFrame;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * The window of a saved session whose file opens as a browser of its remote files
 * ({@link FileBrowserPanel2} over the session's file channel), beside the client's download folder
 * ({@link LocalFolderPanel}). It stands under the session's
 * title among the client's windows ({@link WindowRegistry}).
 */
public class TreeBrowserFrame extends JFrame {
	private static final long serialVersionUID = 1L;

	public TreeBrowserFrame(String folder, PopupWindow listener, AboutDialog2 about, ProfileSettings2 settings,
			DefaultMutableTreeNode node) {
		super(settings.getTitle());
		add(new javax.swing.JSplitPane(javax.swing.JSplitPane.HORIZONTAL_SPLIT, new LocalFolderPanel(Config4.localDir), new FileBrowserPanel2(new TransferManager(settings, null, TransferManager.modeNormal))));
		AppContext.getInstance().getWindowRegistry().register(settings.getTitle(), this);
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		setSize(700, 500);
		setVisible(true);
	}
}
