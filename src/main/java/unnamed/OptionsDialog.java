/*
 * Shows a modal dialog that edits nine paired flags across a list of selected FileNode and
 * FileEntry items and then writes the results back. The constructor merges every item's bits into
 * the shared ModifierSet `state`, marking a flag mixed when items disagree. It then builds the
 * tri-state boxes and radio options, and loadSettings copies `state` into the boxes before the
 * dialog is shown. applyChanges reads the boxes back through collectState, optionally expands each
 * FileNode through the owner's TransferManager, combines each target's own flags with the dialog's
 * through mergeState, and sends the result with setAttribute. Every label and layout constraint is
 * looked up in the static `strings` table.
 */
package unnamed;

import java.awt.Window;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import com.CheckState;
import com.TriStateCheckBox;

import net.miginfocom.swing.MigLayout;

public class OptionsDialog extends JDialog {

	private static final long serialVersionUID = -7281268947933371459L;
	/**
	 * Nine tri-state boxes, one per flag pair, in this order: native, varargs, bridge,
	 * synchronized, final, static, protected, private and public, each with its mixed marker
	 * (synthetic, annotation, enum, transient, volatile, deprecated, sealed, reserved and
	 * default).
	 */
	TriStateCheckBox optionA, optionB, optionC, optionD, optionE, optionF,
			optionG, optionH, optionI;
	/**
	 * The caller's selection; the constructor reads it and applyChanges walks it again, so entries
	 * of any class other than FileNode or FileEntry are carried along but produce no
	 * ScheduledItem.
	 */
	ArrayList<Object> items;
	/**
	 * Merged view of all items: each value flag holds the first item's value, and its paired
	 * marker is set when any item differs.
	 */
	ModifierSet state;
	JCheckBox toggleBox;
	JRadioButton radioPrimary, radioSecondary, radioTertiary;
	FileBrowserPanel2 owner;
	/**
	 * Set when at least one FileNode is in the selection; only then is the recursive options panel
	 * added, and applyChanges only recurses when it is set.
	 */
	boolean anyVm = false;

	@SuppressWarnings("unused")
	public static void main(String[] args) {
		// Opens the dialog for a single FileEntry with no owner panel and no parent window;
		// because the dialog is modal, the constructor blocks here until it is hidden.
		ArrayList<Object> list = new ArrayList<>();
		FileEntry fe = new FileEntry();
		fe.setDepth(0x309);
		list.add(fe);
		new OptionsDialog(null, list, null);
	}

	/**
	 * Because setModal(true) is set and setVisible(true) runs last, this constructor does not
	 * return until the dialog is hidden. `ob` must hold at least one item, since stateList.get(0)
	 * below throws on an empty list.
	 */
	OptionsDialog(FileBrowserPanel2 fb, ArrayList<Object> ob, Window parent) {
		super(parent);
		owner = fb;
		setModal(true);
		items = ob;
		// Label text is taken from the first FileNode path or FileEntry file name found; it stays
		// null when no item matches either class.
		String mn = null;
		state = new ModifierSet();
		JPanel mainPanel = (JPanel) getContentPane();
		final String MIG_LAYOUT = strings[13];
		String COL_DEFS = "";
		{
			String ROW_DEFS = strings[10];
			mainPanel.setLayout(new MigLayout(MIG_LAYOUT, COL_DEFS,
					ROW_DEFS));
		}
		ArrayList<ModifierSet> stateList = new ArrayList<>();
		Iterator<Object> srcIterator = ob.iterator();
		ModifierSet temp;
		while (srcIterator.hasNext()) {
			Object item = srcIterator.next();
			// Items of neither class contribute a ModifierSet built from 0.
			int mergedState = 0;
			if (item.getClass().equals(FileNode.class)) {
				FileNode fn = (FileNode) item;
				mergedState = fn.getBits();
				anyVm = true;
				if (mn == null) {
					mn = fn.getPath();
				}
			}
			if (item.getClass().equals(FileEntry.class)) {
				FileEntry fe = (FileEntry) item;
				mergedState = fe.getDepth();
				if (mn == null) {
					mn = fe.getFileName();
				}
			}
			ModifierSet ms = new ModifierSet(mergedState);
			stateList.add(ms);
		}
		setTitle(strings[4]);

		// The first item is the reference for every comparison below; the loops compare it with
		// itself too, which never reports a difference.
		ModifierSet primaryFlag = stateList.get(0);

		// each flag takes the first item's value and is marked mixed when any item differs
		boolean a = primaryFlag.isNative();
		// Example: if the first item has native set and the second does not, state gets
		// native=true and synthetic=true, and loadSettings will show optionA as mixed.
		state.setNative(a);
		Iterator<ModifierSet> iterator = stateList.iterator();
		boolean previous;
		boolean test;
		do {
			if (!iterator.hasNext()) {
				break;
			}
			temp = iterator.next();
			previous = a;
			test = temp.isNative();
			if (previous != test) {
				// setSynthetic marks native as mixed; each later loop pairs its flag with its own
				// marker in the same way, and breaks on the first difference, since one is enough.
				state.setSynthetic(true);
				break;
			}
		} while (true);
		a = primaryFlag.isVarargs();
		state.setVarargs(a);
		Iterator<ModifierSet> iter = stateList.iterator();
		do {
			if (!iter.hasNext()) {
				break;
			}
			temp = iter.next();
			previous = a;
			test = temp.isVarargs();
			if (previous != test) {
				state.setAnnotation(true);
				break;
			}
		} while (true);
		a = primaryFlag.isBridge();
		state.setBridge(a);

		iter = stateList.iterator();
		do {
			if (!iter.hasNext()) {
				break;
			}
			temp = iter.next();
			previous = a;
			test = temp.isBridge();
			if (previous != test) {
				state.setEnum(true);
				break;
			}
		} while (true);
		a = primaryFlag.isSynchronized();
		state.setSynchronized(a);
		iter = stateList.iterator();
		do {
			if (!iter.hasNext()) {
				break;
			}
			temp = iter.next();
			previous = a;
			test = temp.isSynchronized();
			if (previous != test) {
				state.setTransient(true);
				break;
			}
		} while (true);
		a = primaryFlag.isFinal();
		state.setFinal(a);
		iter = stateList.iterator();
		do {
			if (!iter.hasNext()) {
				break;
			}
			temp = iter.next();
			previous = a;
			test = temp.isFinal();
			if (previous != test) {
				state.setVolatile(true);
				break;
			}
		} while (true);
		a = primaryFlag.isStatic();
		state.setStatic(a);
		iter = stateList.iterator();
		do {
			if (!iter.hasNext()) {
				break;
			}
			temp = iter.next();
			previous = a;
			test = temp.isStatic();
			if (previous != test) {
				state.setDeprecated(true);
				break;
			}
		} while (true);
		a = primaryFlag.isProtected();
		state.setProtected(a);
		iter = stateList.iterator();
		do {
			if (!iter.hasNext()) {
				break;
			}
			temp = iter.next();
			previous = a;
			test = temp.isProtected();
			if (previous != test) {
				state.setSealed(true);
				break;
			}
		} while (true);
		a = primaryFlag.isPrivate();
		state.setPrivate(a);
		iter = stateList.iterator();
		do {
			if (!iter.hasNext()) {
				break;
			}
			temp = iter.next();
			previous = a;
			test = temp.isPrivate();
			if (previous != test) {
				state.setReserved(true);
				break;
			}
		} while (true);
		a = primaryFlag.isPublic();
		state.setPublic(a);
		iter = stateList.iterator();
		do {
			if (!iter.hasNext()) {
				break;
			}
			temp = iter.next();
			previous = a;
			test = temp.isPublic();
			if (previous != test) {
				state.setDefault(true);
				break;
			}
		} while (true);
		// cellConstraint and labelConstraint are layout constraint strings, reused for many
		// components below.
		final String labelConstraint = strings[23];
		JLabel title_text = new JLabel();
		title_text.setFont(SwingUiSetup.smallFont);
		mainPanel.add(title_text, labelConstraint);
		title_text.setText(mn);
		final String cellConstraint = strings[26];
		JPanel firstGroupPanel = new JPanel();
		{
			final String prop = strings[16];
			firstGroupPanel.setBorder(BorderFactory
					.createTitledBorder(prop));
			final String layout = strings[5];
			firstGroupPanel.setLayout(new MigLayout(layout));
		}
		// Each box starts mixed through createOptionBox; loadSettings later replaces that state
		// with the merged values, so the initial state only shows if loadSettings is skipped.
		optionA = createOptionBox(strings[14]);
		optionA.applyCheckState(CheckState.mixed);
		optionA.addActionListener(new EmptyActionListener2(this));
		firstGroupPanel.add(optionA);
		{
			final String labelB = strings[17];
			optionB = createOptionBox(labelB);
			optionA.applyCheckState(CheckState.mixed);
		}
		firstGroupPanel.add(optionB);
		final String labelC = strings[1];
		optionC = createOptionBox(labelC);
		optionA.applyCheckState(CheckState.mixed);
		firstGroupPanel.add(optionC);
		mainPanel.add(firstGroupPanel, cellConstraint);
		JPanel secondGroupPanel = new JPanel();
		{
			secondGroupPanel.setBorder(BorderFactory
					.createTitledBorder(""));
			secondGroupPanel.setLayout(new MigLayout(strings[24]));
		}
		{
			// The second and third groups reuse the same three label strings (indices 19, 12 and
			// 0), so matching boxes in the two groups carry identical text.
			final String labelD = strings[19];
			optionD = createOptionBox(labelD);
			optionA.applyCheckState(CheckState.mixed);
			secondGroupPanel.add(optionD);
		}
		final String labelE = strings[12];
		optionE = createOptionBox(labelE);
		optionA.applyCheckState(CheckState.mixed);
		secondGroupPanel.add(optionE);
		optionF = createOptionBox(strings[0]);
		optionA.applyCheckState(CheckState.mixed);
		secondGroupPanel.add(optionF);
		mainPanel.add(secondGroupPanel, cellConstraint);
		JPanel thirdGroupPanel = new JPanel();
		{
			final String borderTitle = strings[25];
			thirdGroupPanel.setBorder(BorderFactory
					.createTitledBorder(borderTitle));
			thirdGroupPanel.setLayout(new MigLayout(strings[24]));
		}
		final String labelG = strings[19];
		optionG = createOptionBox(labelG);
		optionA.applyCheckState(CheckState.mixed);
		thirdGroupPanel.add(optionG);
		optionH = createOptionBox(labelE);
		optionA.applyCheckState(CheckState.mixed);
		thirdGroupPanel.add(optionH);
		optionI = createOptionBox(strings[0]);
		optionA.applyCheckState(CheckState.mixed);
		thirdGroupPanel.add(optionI);
		mainPanel.add(thirdGroupPanel, cellConstraint);
		JPanel field_panel = new JPanel();
		field_panel.setLayout(new MigLayout(strings[24], "",
				strings[27]));
		final String fieldLabel = strings[22];
		field_panel.add(new JLabel(fieldLabel));
		// The text field is laid out but not read by any method here.
		JTextField textField = new JTextField(10);
		TextContextMenu.attach(textField);
		field_panel.add(textField, cellConstraint);
		JPanel options_panel = new JPanel();
		{
			JPanel panel = options_panel;
			final String OPTIONS_PANEL_LAYOUT = strings[20];
			final String OPTIONS_PANEL_COLS = "";
			final String OPTIONS_PANEL_ROWS = "";
			panel.setLayout(new MigLayout(OPTIONS_PANEL_LAYOUT,
					OPTIONS_PANEL_COLS, OPTIONS_PANEL_ROWS));
			panel.setBorder(BorderFactory.createEtchedBorder());
			// The options panel is always built, so toggleBox and the radios exist for
			// updateRadioState and applyChanges, but it is added to the window only when a
			// FileNode is selected.
			if (anyVm) {
				mainPanel.add(options_panel, cellConstraint);
			}
			String toggleLabel = strings[15];
			toggleBox = new JCheckBox(toggleLabel, false);
			options_panel.add(toggleBox, cellConstraint);
			toggleBox.addActionListener(new NoOpActionListener5(this));
			toggleBox.addItemListener(new ItemChangeListener(this));
		}
		JPanel options_sub_panel = new JPanel();
		{
			options_sub_panel.setLayout(new MigLayout(strings[9]));
		}
		ButtonGroup groupsOfRadioButtons = new ButtonGroup();
		// The three radios share one ButtonGroup, so at most one is selected, with radioPrimary as
		// the default.
		radioPrimary = new JRadioButton(strings[2], true);
		groupsOfRadioButtons.add(radioPrimary);
		options_sub_panel.add(radioPrimary, cellConstraint);
		radioSecondary = new JRadioButton(strings[8]);
		groupsOfRadioButtons.add(radioSecondary);
		options_sub_panel.add(radioSecondary, cellConstraint);
		radioTertiary = new JRadioButton(strings[7]);
		groupsOfRadioButtons.add(radioTertiary);
		options_sub_panel.add(radioTertiary);
		options_panel.add(options_sub_panel, cellConstraint);
		JPanel buttonPane = new JPanel();
		{
			buttonPane.setLayout(new MigLayout(strings[21]));
			mainPanel.add(buttonPane, strings[3]);
		}
		JButton actionButton = new JButton(strings[18]);
		actionButton.addActionListener(new ContextTaskListener(this));
		buttonPane.add(actionButton);
		JButton closeButton = new JButton(strings[6]);
		closeButton.addActionListener(new CloseDialogListener(this));
		buttonPane.add(closeButton);
		{
			// Order matters: these calls need every box and radio to exist, and setVisible must
			// come last because it blocks while the modal dialog is open.
			updateRadioState();
			loadSettings();
			pack();
			setLocationRelativeTo(parent);
			setVisible(true);
		}
	}

	/**
	 * The radios are enabled only while toggleBox is checked; at construction it is unchecked, so
	 * they start disabled.
	 */
	void updateRadioState() {
		boolean b = toggleBox.isSelected();
		radioPrimary.setEnabled(b);
		radioSecondary.setEnabled(b);
		radioTertiary.setEnabled(b);
	}

	void applyChanges() {
		// Each radio only counts when toggleBox is checked, so with the toggle off all three
		// values stay false and only the selected items themselves are changed.
		boolean primaryChosen = false;
		if (radioPrimary.isSelected()) {
			if (this.toggleBox.isSelected()) {
				primaryChosen = true;
			}
		}
		boolean tertiaryChosen = false;
		if (radioTertiary.isSelected()) {
			if (this.toggleBox.isSelected()) {
				tertiaryChosen = true;
			}
		}
		boolean secondaryChosen = false;
		if (radioSecondary.isSelected()) {
			if (this.toggleBox.isSelected()) {
				secondaryChosen = true;
			}
		}
		ModifierSet localModifier = collectState();
		ScheduledItem ni;
		FileEntry fe;
		String name = null;
		FileNode fn = null;
		fe = null;
		// Maps each selected item's name (remote name for a FileNode, absolute path for a
		// FileEntry) to the item; later a path found here is always acted on, whatever the radios
		// say. An item of neither class is stored under the previous item's name, or null if none
		// came before.
		HashMap<String, Object> findNodeMap = new HashMap<>();
		Iterator<Object> findIter = items.iterator();
		while (findIter.hasNext()) {
			Object item = findIter.next();
			if (item.getClass().equals(FileNode.class)) {
				fn = (FileNode) item;
				fn.getBits();
				name = fn.getRemoteName();
			}
			if (item.getClass().equals(FileEntry.class)) {
				fe = (FileEntry) item;
				fe.getDepth();
				name = fe.getAbsolutePath();
			}
			findNodeMap.put(name, item);
		}
		// Requires a non-null owner panel, since getSource and later getTree are called on it.
		TransferManager owner2 = this.owner.getSource();
		ArrayList<ScheduledItem> outputList = new ArrayList<>();

		boolean b = false;

		if (anyVm) {
			if (this.toggleBox.isSelected()) {
				b = true;
			}
		}

		boolean recurse_state = b;
		MessageDialog popupDialog = null;
		// The progress dialog is created only when recursing; it is passed to collectEntries.
		if (recurse_state) {
			popupDialog = new MessageDialog(this);
			popupDialog.setModal(true);
		}
		Iterator<Object> copyIterator = items.iterator();
		do {
			if (!copyIterator.hasNext()) {
				break;
			}
			Object item = copyIterator.next();
			if (item.getClass().equals(FileNode.class)) {
				fn = (FileNode) item;
				String n = fn.getRemoteName();
				if (recurse_state) {
					try {
						// Adds the entries that collectEntries reports under this node into
						// outputList before the node itself; on failure the error is shown and the
						// method returns, leaving this dialog and any progress dialog as they are.
						owner2.collectEntries(n, outputList, popupDialog, true);
					} catch (Exception ex) {
						ex.printStackTrace();
						JOptionPane.showMessageDialog(this, String.valueOf(ex));
						return;
					}
				}
				// A FileNode becomes an entry with size 0 and the enabled flag true; a FileEntry
				// below keeps its size and depth with the flag false.
				ni = new ScheduledItem(n, 0L, fn.getBits(), true);
				outputList.add(ni);
			}
			if (item.getClass().equals(FileEntry.class)) {
				fe = (FileEntry) item;
				ni = new ScheduledItem(fe.getAbsolutePath(), fe.getSize(),
						fe.getDepth(), false);
				outputList.add(ni);
			}
		} while (true);
		if (popupDialog != null) {
			popupDialog.setVisible(false);
		}
		// A new progress dialog is used for the update pass whether or not one was made for the
		// recursion.
		popupDialog = new MessageDialog(this);
		popupDialog.setModal(true);
		HashMap<?, ?> existing_tree_map = owner.getTree().getEntryMap();
		Iterator<ScheduledItem> actionIter = outputList.iterator();
		do {
			if (!actionIter.hasNext()) {
				break;
			}
			ni = actionIter.next();
			String path = ni.getName();
			// The target's current flags, built from its count, are merged with the dialog's:
			// flags the dialog shows as mixed keep the target's value, and all others take the
			// dialog's.
			ModifierSet currentLocalState = new ModifierSet(ni.getCount());
			ModifierSet remainder = mergeState(currentLocalState, localModifier);
			boolean action = false;
			try {
				boolean b5 = false;
				if (findNodeMap.containsKey(path)) {
					b5 = true;
				}
				action = b5;
				// Entries found only through recursion are changed when the toggle is on and the
				// radio matches: those with isEnabled true need the primary or tertiary radio, the
				// rest need primary or secondary.
				if (!action) {
					if (this.toggleBox.isSelected()) {
						if (ni.isEnabled()) {
							if (primaryChosen || tertiaryChosen) {
								action |= true;
							}
						} else {
							if (primaryChosen || secondaryChosen) {
								action |= true;
							}
						}
					}
				}
				if (action) {
					owner2.setAttribute(remainder.getBits(), path);
					Object existing_node = existing_tree_map.get(path);
					// A path not present in the tree map is still changed remotely, but `continue`
					// skips the tree refresh and progress message for it.
					if (existing_node == null) {
						continue;
					}
					if (ni.isEnabled()) {
						// The tree node is refreshed in place from a new lookup so the displayed
						// bits and depth match what was just written.
						if (existing_node instanceof FileNode) {
							FileNode updated_node = owner2.getItemInfo(path);
							((FileNode) existing_node).setBits(updated_node
									.getBits());
							((FileNode) existing_node).setDepth(updated_node
									.getDepth());
							owner.repaint();
						}
					} else if (existing_node instanceof FileEntry) {
						FileEntry updated_node = owner2.getFileInfo(path);
						((FileEntry) existing_node).setDepth(updated_node
								.getDepth());
						((FileEntry) existing_node).setExtension(updated_node
								.getExtension());
						owner.repaint();
					}
					// The message shows the merged bits in octal; for example, bits of 8 are shown
					// as "10".
					popupDialog.setMessage((strings[11])
							+ Integer.toOctalString(remainder.getBits()) + "\n"
							+ path);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} while (true);
		popupDialog.setVisible(false);
		this.setVisible(false);
	}

	/**
	 * For each of the nine pairs, the global set's marker chooses the source: if it is set, the
	 * value comes from localModifier, otherwise from globalModifier. Only value flags are set on
	 * the result, never markers. Example: global with synthetic=true and a local set with
	 * native=false gives native=false; with synthetic false and native true, it gives native=true.
	 */
	ModifierSet mergeState(ModifierSet localModifier, ModifierSet globalModifier) {
		ModifierSet downstreamFilter = new ModifierSet();
		if (globalModifier.syntheticFlag) {
			downstreamFilter.setNative(localModifier.isNative());
		} else {
			downstreamFilter.setNative(globalModifier.isNative());
		}
		if (globalModifier.annotationFlag) {
			downstreamFilter.setVarargs(localModifier.isVarargs());
		} else {
			downstreamFilter.setVarargs(globalModifier.isVarargs());
		}
		if (globalModifier.enumFlag) {
			downstreamFilter.setBridge(localModifier.isBridge());
		} else {
			downstreamFilter.setBridge(globalModifier.isBridge());
		}
		if (globalModifier.transientFlag) {
			downstreamFilter.setSynchronized(localModifier.isSynchronized());
		} else {
			downstreamFilter.setSynchronized(globalModifier.isSynchronized());
		}
		if (globalModifier.volatileFlag) {
			downstreamFilter.setFinal(localModifier.isFinal());
		} else {
			downstreamFilter.setFinal(globalModifier.isFinal());
		}
		if (globalModifier.deprecatedFlag) {
			downstreamFilter.setStatic(localModifier.isStatic());
		} else {
			downstreamFilter.setStatic(globalModifier.isStatic());
		}
		if (globalModifier.sealedFlag) {
			downstreamFilter.setProtected(localModifier.isProtected());
		} else {
			downstreamFilter.setProtected(globalModifier.isProtected());
		}
		if (globalModifier.reservedFlag) {
			downstreamFilter.setPrivate(localModifier.isPrivate());
		} else {
			downstreamFilter.setPrivate(globalModifier.isPrivate());
		}
		if (globalModifier.defaultFlag) {
			downstreamFilter.setPublic(localModifier.isPublic());
		} else {
			downstreamFilter.setPublic(globalModifier.isPublic());
		}
		downstreamFilter.recomputeBits();
		return downstreamFilter;
	}

	/**
	 * The reverse of loadSettings: a mixed box sets that pair's marker and leaves the value unset,
	 * while a checked or unchecked box sets the value from isSelected.
	 */
	ModifierSet collectState() {
		ModifierSet model = new ModifierSet();
		if ((optionA.getCheckState() == CheckState.mixed)) {
			model.setSynthetic(true);
		}else{
			model.setNative(optionA.isSelected());
		}
		if ((optionB.getCheckState() == CheckState.mixed)) {
			model.setAnnotation(true);
		}else{
			model.setVarargs(optionB.isSelected());
		}
		if ((optionC.getCheckState() == CheckState.mixed)) {
			model.setEnum(true);
		}else{
			model.setBridge(optionC.isSelected());
		}
		if ((optionD.getCheckState() == CheckState.mixed)) {
			model.setTransient(true);
		}else{
			model.setSynchronized(optionD.isSelected());
		}
		if ((optionE.getCheckState() == CheckState.mixed)) {
			model.setVolatile(true);
		}else{
			model.setFinal(optionE.isSelected());
		}
		if ((optionF.getCheckState() == CheckState.mixed)) {
			model.setDeprecated(true);
		}else{
			model.setStatic(optionF.isSelected());
		}
		if ((optionG.getCheckState() == CheckState.mixed)) {
			model.setSealed(true);
		}else{
			model.setProtected(optionG.isSelected());
		}
		if ((optionH.getCheckState() == CheckState.mixed)) {
			model.setReserved(true);
		}else{
			model.setPrivate(optionH.isSelected());
		}
		if ((optionI.getCheckState() == CheckState.mixed)) {
			model.setDefault(true);
		}else{
			model.setPublic(optionI.isSelected());
		}
		return model;

	}

	/**
	 * Reads the merged `state` from the constructor, so it must run after that merge and after all
	 * nine boxes exist; a marked pair shows as mixed, otherwise the box shows the shared value.
	 */
	void loadSettings() {
		if (state.isSynthetic()) {
			optionA.applyCheckState(CheckState.mixed);
		} else {
			optionA.setSelected(state.isNative());
		}
		if (state.isAnnotation()) {
			optionB.applyCheckState(CheckState.mixed);
		} else {
			optionB.setSelected(state.isVarargs());
		}
		if (state.isEnum()) {
			optionC.applyCheckState(CheckState.mixed);
		} else {
			optionC.setSelected(state.isBridge());
		}
		if (state.isTransient()) {
			optionD.applyCheckState(CheckState.mixed);
		} else {
			optionD.setSelected(state.isSynchronized());
		}
		if (state.isVolatile()) {
			optionE.applyCheckState(CheckState.mixed);
		} else {
			optionE.setSelected(state.isFinal());
		}
		if (state.isDeprecated()) {
			optionF.applyCheckState(CheckState.mixed);
		} else {
			optionF.setSelected(state.isStatic());
		}
		if (state.isSealed()) {
			optionG.applyCheckState(CheckState.mixed);
		} else {
			optionG.setSelected(state.isProtected());
		}
		if (state.isReserved()) {
			optionH.applyCheckState(CheckState.mixed);
		} else {
			optionH.setSelected(state.isPrivate());
		}
		if (state.isDefault()) {
			optionI.applyCheckState(CheckState.mixed);
		} else {
			optionI.setSelected(state.isPublic());
		}

	}

	/**
	 * Every box starts in the mixed state so an unset pair reads back as "leave as is" through
	 * collectState.
	 */
	TriStateCheckBox createOptionBox(String desc) {
		TriStateCheckBox selectionBox = new TriStateCheckBox(desc);
		selectionBox.applyCheckState(CheckState.mixed);
		return selectionBox;
	}

	public FileBrowserPanel2 getBrowserPanel() {
		return owner;
	}

	/**
	 * applyChanges reads getSource and getTree from this panel, so it must be non-null before that
	 * runs.
	 */
	public void setBrowserPanel(FileBrowserPanel2 owner) {
		this.owner = owner;
	}

	/**
	 * Table of all label and layout strings the dialog looks up by index, filled once by the
	 * static initializer.
	 */
	private static final String[] strings;

	// decodes two packed blocks; every chunk is XORed with its block key and a fixed 7-step pattern
	static {
		// 28 slots are prefilled with empty strings so an index that decoding never reaches still
		// holds a non-null value.
		String[] decoded = new String[28];
		java.util.Arrays.fill(decoded, "");
		int index = 0;
		String encoded = "";
		int charsCount = encoded.length();
		int chunkLength = 2;
		// position starts at -1 because each pass first steps past the length character that comes
		// before a chunk; the first chunk of each block has no such character, and its length is
		// set here (2 in the first block, 4 in the second).
		int position = -1;
		int key = 95;
		boolean secondBlock = false;
		while (true) {
			position++;
			char[] characters = encoded.substring(position, Math.min(position + chunkLength, encoded.length())).toCharArray();
			for (int k = 0; characters.length > k; k++) {
				// The mask is picked by the character's place in its chunk modulo 7, so the
				// pattern restarts at every chunk; it is combined with the block key before the
				// XOR.
				int mask = (k % 7) == 0 ? 56 : (k % 7) == 1 ? 126 : (k % 7) == 2 ? 18 :
						(k % 7) == 3 ? 49 : (k % 7) == 4 ? 95 : (k % 7) == 5 ? 45 : 40;
				characters[k] = (char) (characters[k] ^ (key ^ mask));
			}
			// Strings are interned and stored in order, so the index used elsewhere is the chunk's
			// place across both blocks.
			decoded[index++] = new String(characters).intern();
			position += chunkLength;
			if (position < charsCount) {
				// the next chunk's length is stored in front of it
				chunkLength = encoded.charAt(position);
				continue;
			}
			// After the first block runs out, the same loop runs once more with the second block's
			// text and key, then stops.
			if (secondBlock) {
				break;
			}
			encoded = "";
			charsCount = encoded.length();
			chunkLength = 4;
			position = -1;
			key = 69;
			secondBlock = true;
		}
		strings = decoded;
	}
}
