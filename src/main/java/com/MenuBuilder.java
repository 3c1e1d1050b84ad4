package com;

import java.awt.event.ActionListener;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JMenuItem;

/**
 * Builds a {@link ContextMenu}: each item's text is a key of the program's texts ({@link Messages})
 * after the prefix, and its icon a resource of the bound class, in its folder and with its extension.
 */
class MenuBuilder {

	private final ContextMenu menu = new ContextMenu();
	private Class<?> owner = MenuBuilder.class;
	private String folder = "";
	private String extension = "";
	private String prefix = "";

	MenuBuilder(String name) {
		menu.setName(name);
	}

	void bindResources(Class<?> owner, String folder, String extension) {
		this.owner = owner;
		this.folder = folder;
		this.extension = extension;
	}

	void setPrefix(String prefix) {
		this.prefix = prefix;
	}

	JMenuItem addItem(String key, String icon, boolean enabled, ActionListener listener) {
		JMenuItem item = new JMenuItem(Messages.getText(prefix + key));
		URL image = owner.getResource(folder + icon + extension);
		ImageIcon picture = image == null ? null : new ImageIcon(image);
		// a missing picture (the art is not in the tree) leaves the item without one
		if (picture != null && picture.getIconWidth() > 0) {
			item.setIcon(picture);
		}
		item.setEnabled(enabled);
		item.addActionListener(listener);
		menu.add(item);
		return item;
	}

	/** An item with the hotkey shown beside it. */
	void addAcceleratedItem(String key, String icon, HotkeyData hotkey, boolean enabled, ActionListener listener) {
		addItem(key, icon, enabled, listener).setAccelerator(hotkey.toKeyStroke());
	}

	void addSeparator() {
		menu.addSeparator();
	}

	ContextMenu build() {
		return menu;
	}
}
