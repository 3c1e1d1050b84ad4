package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Point;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * The popup of the client's saved sessions, opened from a main window's menu under it: their
 * browser ({@link FileBrowserPanel3}), with a loading panel over it while it lists them. It closes
 * as it loses the focus, unless it is busy (a menu or dialog of its own is open) or opening.
 */
public class PopupWindow extends JDialog {
	private static final long serialVersionUID = 1L;

	final FileBrowserPanel3 content;
	private final JPanel loadingPanel = new JPanel(new BorderLayout());
	private boolean busy;
	private boolean opening;
	private boolean dismissed;

	public PopupWindow(MainWindow2 owner) {
		super(owner);
		setUndecorated(true);
		content = new FileBrowserPanel3(this);
		setContentPane(content);
		loadingPanel.setOpaque(false);
		loadingPanel.add(new JLabel("", SwingConstants.CENTER));
		setGlassPane(loadingPanel);
		setSize(320, 420);
		addWindowFocusListener(new WindowAdapter() {
			@Override
			public void windowLostFocus(WindowEvent e) {
				if (!busy && !opening && !dismissed) {
					closePopup();
				}
				opening = false;
			}
		});
	}

	/** Shows the popup under the component, its sessions listed again and its search field taking the keys. */
	public void showPopup(Component invoker) {
		dismissed = false;
		Point place = invoker.getLocationOnScreen();
		setLocation(place.x, place.y + invoker.getHeight());
		setVisible(true);
		content.registerForUpdates();
		SwingUtilities.invokeLater(new FocusTask3(this));
	}

	public void closePopup() {
		setVisible(false);
	}

	/** What the sessions' menu closes: the popup. */
	PopupWindow getSession() {
		return this;
	}

	void close() {
		closePopup();
	}

	/** Opens the node's editor: its name, in the tree. */
	void openEditor(FileNode folder, DefaultMutableTreeNode node) {
		content.tree.setSelectionPath(content.tree.pathOf(node));
		content.tree.startEditingAtPath(content.tree.pathOf(node));
	}

	public void setBusy(boolean busy) {
		this.busy = busy;
	}

	public void setOpening(boolean opening) {
		this.opening = opening;
	}

	public void setDismissed(boolean dismissed) {
		this.dismissed = dismissed;
	}

	public void showLoadingPanel() {
		loadingPanel.setVisible(true);
	}

	public void removeLoadingPanel() {
		loadingPanel.setVisible(false);
	}
}
