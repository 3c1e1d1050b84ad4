package unnamed;

import java.awt.BorderLayout;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * The quick commands panel: a tab bar of the folders that the client's settings keep
 * ({@link Flags5#getCategories}), each shown as the bar of its commands ({@link NodeListPanel}),
 * with a button that adds a folder ({@link OwnerActionListener2}), a box for the client's option
 * that it keeps ({@link OptionToggleListener}), a button that turns that option off again
 * ({@link ResetActionListener}), which the box then shows, and, below, the text of the command
 * chosen last. A click on a command sends its text to the terminal of the window that shows the
 * panel. One panel serves the client; the pane below a main window's document shows it in that
 * window's {@link SlotPanel}. It also holds the obfuscator guards: {@link PositionComparator} takes
 * its normal path (the first decisive check wins) while {@link #isLive()} is false, a folder's bar
 * while {@link #getGuardFlag()} is false, and the slot keeps its remembered tab while the check
 * flag is true.
 */
public class NoteTreePanel extends BasePanel implements TreeActionListener {
	private static boolean live;
	private static boolean checkFlag = true;
	private static boolean guardFlag;

	final JCheckBox checkBox = new JCheckBox("");
	final Controller tree = new Controller();
	final JPanel notePlace = new JPanel(new BorderLayout());
	final JTextArea preview = new JTextArea();
	SlotPanel slot;
	TaggedDocument selectedEntry;

	public NoteTreePanel() {
		super(new BorderLayout());
		JButton addButton = new JButton("");
		addButton.setName("addNote");
		addButton.addActionListener(new OwnerActionListener2(this));
		checkBox.setSelected(AppContext.getInstance().getSettings().isOptionEnabled());
		checkBox.addActionListener(new OptionToggleListener(this));
		AppContext.getInstance().addStateListener(settings -> checkBox.setSelected(((Flags5) settings).isOptionEnabled()));
		JButton resetButton = new JButton("");
		resetButton.setName("resetNotes");
		resetButton.addActionListener(new ResetActionListener(this));
		JPanel bar = new JPanel(new BorderLayout());
		bar.add(tree, BorderLayout.CENTER);
		JPanel buttons = new JPanel();
		buttons.add(addButton);
		buttons.add(resetButton);
		bar.add(buttons, BorderLayout.EAST);
		bar.add(checkBox, BorderLayout.WEST);
		add(bar, BorderLayout.NORTH);
		add(notePlace, BorderLayout.CENTER);
		preview.setName("preview");
		preview.setEditable(false);
		add(new JScrollPane(preview), BorderLayout.SOUTH);
		tree.setOwner(this);
		tree.addListener(this);
		for (ItemList3 folder : AppContext.getInstance().getSettings().getCategories()) {
			tree.addItem(new NodeListPanel(this, folder), folder.getName());
		}
	}

	public static boolean isLive() {
		return live;
	}

	public static boolean getCheckFlag() {
		return checkFlag;
	}

	public static boolean getGuardFlag() {
		return guardFlag;
	}

	/** The slot that shows the panel now. */
	void setListener(SlotPanel slot) {
		this.slot = slot;
	}

	/** Takes the panel out of its slot. */
	void detach() {
		slot = null;
		Helpers.removeFromParent(this);
	}

	Controller getTree() {
		return tree;
	}

	TrackItem getSelectedNode() {
		return tree.getSelectedItem();
	}

	/** The bar of the folder of the id, or null. */
	NodeListPanel findNode(String folderId) {
		for (TrackItem item : tree.getItems()) {
			NodeListPanel node = (NodeListPanel) item.getView();
			if (node.getFolder().getId().equals(folderId)) {
				return node;
			}
		}
		return null;
	}

	/** Asks a name and adds an empty folder under it, kept in the settings, selected. */
	void openCreateItemDialog() {
		String name = JOptionPane.showInputDialog(this, "");
		if (name == null || name.isBlank()) {
			return;
		}
		ItemList3 folder = new ItemList3();
		folder.setName(name.trim());
		AppContext.getInstance().getSettings().getCategories().add(folder);
		AppContext.getInstance().saveSettings();
		tree.select(tree.addItem(new NodeListPanel(this, folder), folder.getName()));
		refresh();
	}

	/** Asks the command's new title and text, and keeps them. */
	void openEditItemDialog(TrackItem item) {
		TaggedDocument entry = (TaggedDocument) item.getPayload();
		String[] values = askEntry(entry.getTitle(), entry.getText());
		if (values != null) {
			((NodeListPanel) tree.getSelectedItem().getView()).updateNode(item, entry.getId(), values[0], values[1],
					entry.isActive(), false);
		}
	}

	/** Asks a command's title and text, these first; null where the user cancels or leaves the title blank. */
	String[] askEntry(String title, String text) {
		JTextField titleField = new JTextField(title);
		titleField.setName("title");
		JTextArea textArea = new JTextArea(text, 5, 30);
		textArea.setName("text");
		int answer = JOptionPane.showConfirmDialog(this, new Object[] { titleField, new JScrollPane(textArea) }, "",
				JOptionPane.OK_CANCEL_OPTION);
		if (answer != JOptionPane.OK_OPTION || titleField.getText().isBlank()) {
			return null;
		}
		return new String[] { titleField.getText().trim(), textArea.getText() };
	}

	void setSelectedEntry(TaggedDocument entry) {
		selectedEntry = entry;
	}

	/** Shows the command's text below the bar. */
	void selectEntry(TaggedDocument entry) {
		selectedEntry = entry;
		updateView();
	}

	/** Shows the text of the command chosen last again. */
	void updateView() {
		preview.setText(selectedEntry == null ? "" : selectedEntry.getText());
	}

	/** Sends the command's text to the terminal of the selected tab of the window that shows the panel, as typed. */
	void broadcastEntry(TaggedDocument entry) {
		Window window = SwingUtilities.getWindowAncestor(this);
		com.Document2 document = window instanceof MainWindow2 ? ((MainWindow2) window).getCurrentDocument() : null;
		if (document != null) {
			document.getEditor().getTerminal().writeText(entry.getText());
		}
	}

	/** The quick commands changed: the client tells its views and state listeners ({@link AppContext#refresh}). */
	void fireRefresh() {
		AppContext.getInstance().refresh();
	}

	@Override
	public void onNodeSelected(MouseState event) {
		notePlace.removeAll();
		if (event.getModel() != null) {
			notePlace.add(event.getModel().getView());
		}
		refresh();
	}

	@Override
	public void onNodeDeleted(MouseState event) {
		if (event.getModel().getView().getParent() == notePlace) {
			notePlace.removeAll();
			refresh();
		}
	}

	@Override
	public void onNodeRenamed(MouseState event) {
	}

	@Override
	public void onNodeMoved(MouseState event) {
	}

	@Override
	public void onNodeAdded(MouseState event) {
	}
}
