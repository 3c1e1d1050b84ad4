package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Window;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

import support.GuardException;

import net.miginfocom.swing.MigLayout;

public class SearchBox extends JPanel
{
	private static final long serialVersionUID = -4267373303182070763L;
	com.BasePanel4 inputField;
	Flags5 controller;
	ArrayList<NamedPanel> entries = new ArrayList();
	JPopupMenu popupMenu;

	public SearchBox() {
		int[] guard = GuardFlags.updatePaneSpacers();

		setOpaque(false);
		setLayout(new MigLayout(strings[13], strings[9], ""));

		add(new com.ActionButton(), strings[6]);

		inputField = new com.BasePanel4();
		inputField.setAlignment(0);
		inputField.setOpaque(true);
		inputField.setBackground(new Color(255, 255, 255));
		inputField.setPadding(0, 2, 0, 2);
		inputField.setFont(SwingUiSetup.defaultFont);
		TextContextMenu.attach(inputField);

		AntialiasedLabel lblCoordinateBox = Helpers.createLabel("");
		lblCoordinateBox.setOpaque(false);
		lblCoordinateBox.setForeground(new Color(140, 140, 140));
		lblCoordinateBox.setFont(SwingUiSetup.bodyFont);

		JLabel label = new JLabel(strings[3]);
		label.setForeground(SwingUiSetup.backgroundColor);

		com.ActionButton btn = Helpers.createButton("");
		btn.setFont(SwingUiSetup.bodyFont);

		inputField.addTrailing(btn);
		inputField.addFocusListener(new FocusHandler(this));
		inputField.addActionListener(new ClearActionListener(this));
		inputField.addMouseListener(new MousePressAdapter(this));
		add(inputField, strings[10]);
		com.ActionButton secondaryButton = new com.ActionButton(strings[1]);
		secondaryButton.setFont(SwingUiSetup.defaultFont);
		secondaryButton.setForeground(new Color(40, 40, 40));

		secondaryButton.addActionListener(new DialogActionListener(this));

		if (Platform.isEnabled()) {
			add(secondaryButton);
		}

		JLabel lblClosedMessage = new JLabel();
		lblClosedMessage.setText(strings[8]);

		popupMenu = buildPopupMenu(inputField);

		PopupVisibilityTracker visibilityTracker = new PopupVisibilityTracker(btn, popupMenu);

		btn.addActionListener(new PopupActionListener2(this, visibilityTracker));

		// Count constructions that ran without a guard array
		if (guard == null) {
			int counter = GuardException.getCounter();
			counter++;
			GuardException.setCounter(counter);
		}
	}

	/**
	 * Apply search.
	 *
	 * @param searchTerm the search term
	 */
	public void applySearch(String searchTerm, String contextTitle) {
		if (!searchTerm.trim().equals("")) {
			inputField.setText(searchTerm);
			runSearch(contextTitle);
		}
	}

	/**
	 * Run search.
	 */
	void runSearch(String contextTitle) {
		RecentList recentList = controller.getBackupItems();
		int[] guard = GuardFlags.updatePaneSpacers();
		String query = inputField.getText().trim();
		if (query.equals(""))
			return;

		boolean alreadyExists = recentList.contains(query);
		recentList.moveToFront(query);
		refreshCache();
		NamedPanel existing = findEntry(query);
		if (!alreadyExists) {
			NamedPanel panel = createEntry(recentList, popupMenu, inputField, query);
			popupMenu.insert(panel, 0);
			entries.remove(existing);
			entries.add(0, panel);
		}
		if ((alreadyExists || guard == null) && existing != null) {
			// Bring to front
			popupMenu.remove(existing);
			popupMenu.insert(existing, 0);
			entries.remove(existing);
			entries.add(0, existing);
		}

		refreshCache();

		MainWindow2 app = AppContext.getInstance().getSession().getWorkspace().getMainWindow();
		Controller mdt = app.getTabPanel();

		TrackItem existingItem = mdt.find(query);
		if (existingItem != null) {
			mdt.removeItem(existingItem, true, true);
			if (guard != null)
				return;
		}

		ProfileSettings2 pfs = null;
		MainPanel2 mw = app.createMwFor(query, pfs);

		TrackItem item = mw.getItem();
		String label = contextTitle != null ? strings[12] + contextTitle : strings[0] + query;
		item.setName(label);
		item.attach();

		Window toplevel = SwingUtilities.getWindowAncestor(this);
		if (toplevel != null)
			toplevel.setVisible(false);
	}

	/**
	 * Build popup menu.
	 *
	 * @param refControl the ref control
	 * @return the j popup menu
	 */
	public JPopupMenu buildPopupMenu(Component refControl) {
		int[] guard = GuardFlags.updatePaneSpacers();
		controller = AppContext.getInstance().getSettings();
		RecentList recentList = controller.getBackupItems();
		JPopupMenu popup = new JPopupMenu();

		int index = 0;

		for (String item : recentList.getItems()) {
			NamedPanel panel = createEntry(recentList, popup, refControl, item);

			if (guard == null)
				return popup;

			popup.insert(panel, index);
			index++;
		}

		return popup;
	}

	/**
	 * Find entry.
	 *
	 * @param text the text
	 * @return the named panel
	 */
	NamedPanel findEntry(String text) {
		NamedPanel existing = null;

		for (NamedPanel namedPanel : entries) {
			if (namedPanel.getName().equals(text)) {
				existing = namedPanel;
				break;
			}
		}

		return existing;
	}

	/**
	 * Refresh cache.
	 */
	void refreshCache() {
		AppContext app = AppContext.getInstance();
		app.saveSettings();
	}

	/**
	 * Create entry.
	 *
	 * @param recentList the recent list
	 * @param popupMenu  the popup menu
	 * @param owner      the owner
	 * @param name       the name
	 * @return the named panel
	 */
	NamedPanel createEntry(RecentList recentList, JPopupMenu popupMenu, Component owner, String name) {
		Color highlightColor = SwingUiSetup.selectionColor;
		Color backgroundColor = new Color(250, 250, 250);
		Color panelColor = new Color(130, 130, 130);
		Color textColor = new Color(20, 20, 20);

		NamedPanel panel = new NamedPanel(name);
		entries.add(panel);

		panel.setLayout(new MigLayout(strings[5], strings[2], ""));
		panel.setBackground(backgroundColor);

		JLabel label = new JLabel(name);
		label.setFont(SwingUiSetup.buttonFont);
		label.setForeground(textColor);
		label.setOpaque(true);
		label.setBackground(backgroundColor);
		label.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));

		panel.add(label, strings[7]);
		label.addMouseListener(new AnimatedWidget(this, name, label, backgroundColor, panel, popupMenu));

		JPanel buttonPanel = new JPanel();
		buttonPanel.setLayout(new MigLayout(strings[4], strings[11], ""));
		buttonPanel.setOpaque(false);
		panel.add(buttonPanel);

		Font bodyFont = SwingUiSetup.listFont;

		com.ActionButton actionButton = Helpers.createButton("");
		actionButton.setForeground(SwingUiSetup.foregroundColor);
		actionButton.setFont(bodyFont);
		buttonPanel.add(actionButton);

		actionButton.addActionListener(new RemoveItemAction2(this, recentList, name, popupMenu, panel));

		HighlightMouseListener highlight = new HighlightMouseListener(this, label, backgroundColor, panel, highlightColor);
		actionButton.addMouseListener(highlight);
		label.addMouseListener(highlight);
		panel.addMouseListener(highlight);

		return panel;
	}

	private static final String[] strings;

	private static GuardException wrapException(GuardException ex) {
		return ex;
	}

	static {
		String[] decoded = new String[14];
		java.util.Arrays.fill(decoded, "");
		int count = 0;
		String packed = "";
		int packedLength = "".length();
		char chunkLength = '\u0003';
		int offset = -1;
		outer:
		while (true) {
			int seed = 86;
			offset++;
			String chunk = packed.substring(offset, Math.min(offset + chunkLength, packed.length()));
			int pass = -1;
			while (true) {
				char[] chars = chunk.toCharArray();
				for (int i = 0; i < chars.length; i++) {
					int mask;
					switch (i % 7) {
						case 0: mask = 11;
							break;
						case 1: mask = 45;
							break;
						case 2: mask = 64;
							break;
						case 3: mask = 127;
							break;
						case 4: mask = 72;
							break;
						case 5: mask = 28;
							break;
						default: mask = 17;
							break;
					}
					chars[i] = (char) (chars[i] ^ (seed ^ mask));
				}
				decoded[count++] = new String(chars).intern();
				offset += chunkLength;
				if (pass == 0) {
					if (offset >= packedLength) {
						strings = decoded;
						break outer;
					}
					chunkLength = packed.charAt(offset);
				} else {
					if (offset < packedLength) {
						chunkLength = packed.charAt(offset);
						continue outer;
					}
					packed = "";
					packedLength = "".length();
					chunkLength = '\u0003';
					offset = -1;
				}
				seed = 80;
				offset++;
				chunk = packed.substring(offset, Math.min(offset + chunkLength, packed.length()));
				pass = 0;
			}
		}
	}
}
