package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Window;
import java.io.File;
import java.util.ArrayList;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;

/**
 * The recent files of the main panel's chooser ({@link MainPanel}): the current file's path, and a
 * button whose menu lists the client's recent files ({@link Flags5#getItems}). An entry's button
 * opens a file dialog at its file ({@link RecentFileMenuListener}); the file chosen becomes the
 * current one (the settings' {@code defaultLabel}), first in the list, and the chooser, which hid
 * as the dialog took the focus, is shown again.
 */
public class ActionOwner extends JPanel {
	private static final long serialVersionUID = 1L;
	final ChooserDialog frame;
	final Flags5 history = AppContext.getInstance().getSettings();
	final JLabel pathLabel = new JLabel(history.getDefaultLabel());
	final ArrayList<NamedPanel> buttons = new ArrayList<>();

	ActionOwner(ChooserDialog frame) {
		this.frame = frame;
		com.ActionButton button = Helpers.createButton("");
		button.setName("recentFiles");
		JPopupMenu menu = new JPopupMenu();
		RecentList list = history.getItems();
		for (String file : list.getItems()) {
			NamedPanel item = createItem(list, menu, button, file);
			menu.add(item);
			buttons.add(item);
		}
		button.addActionListener(e -> menu.show(button, 0, button.getHeight()));
		add(pathLabel);
		add(button);
	}

	/** The file dialog over the window, at the file; it returns once it is closed. */
	com.FileChooserDialog openDialog(String path, Window owner) {
		com.FileChooserDialog dialog = new com.FileChooserDialog(owner);
		dialog.setSelectedFile(new File(path));
		dialog.setVisible(true);
		return dialog;
	}

	/** Keeps the recent list in the settings' file. */
	void refreshRecent() {
		AppContext.getInstance().saveSettings();
	}

	NamedPanel findItem(String file) {
		for (NamedPanel item : buttons) {
			if (item.getName().equals(file)) {
				return item;
			}
		}
		return null;
	}

	/** The menu's entry of the file: its name, and a button that opens the file dialog at it. */
	NamedPanel createItem(RecentList list, JPopupMenu menu, Component parent, String file) {
		NamedPanel item = new NamedPanel(file);
		JLabel label = new JLabel(new File(file).getName());
		Color background = item.getBackground();
		com.ActionButton open = Helpers.createButton("");
		open.setName("open");
		open.addActionListener(new RecentFileMenuListener(this, file, list, menu, parent, label, background, item));
		item.add(label);
		item.add(open);
		return item;
	}
}
