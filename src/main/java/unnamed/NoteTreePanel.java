package unnamed;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * The notes panel: a tab bar of notes, each a text of its own, with a button that adds one
 * ({@link OwnerActionListener2}), a box for the client's option that it keeps
 * ({@link OptionToggleListener}) and a button that puts that option back ({@link ResetActionListener}),
 * which the box then shows. One panel serves the client; the pane below a main window's
 * document shows it in that window's {@link SlotPanel}. It also holds the obfuscator guards:
 * {@link PositionComparator} takes its normal path (the first decisive check wins) while
 * {@link #isLive()} is false, and the slot keeps its remembered note while the check flag is true.
 */
public class NoteTreePanel extends BasePanel implements TreeActionListener {
	private static boolean live;
	private static boolean checkFlag = true;

	final JCheckBox checkBox = new JCheckBox("");
	final Controller tree = new Controller();
	final JPanel notePlace = new JPanel(new BorderLayout());
	SlotPanel slot;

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
		tree.addListener(this);
	}

	public static boolean isLive() {
		return live;
	}

	public static boolean getCheckFlag() {
		return checkFlag;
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

	/** Asks a name and adds a blank note under it, selected. */
	void openCreateItemDialog() {
		String name = JOptionPane.showInputDialog(this, "");
		if (name == null || name.isBlank()) {
			return;
		}
		BasePanel note = new BasePanel(new BorderLayout());
		note.add(new JScrollPane(new JTextArea()));
		tree.select(tree.addItem(note, name.trim()));
		refresh();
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
