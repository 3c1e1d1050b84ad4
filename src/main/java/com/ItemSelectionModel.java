package com;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.swing.DefaultListModel;
import javax.swing.JList;

/**
 * A list whose selected entries are a setting, kept as a comma list ({@link CommaListBinding}): the
 * items given are its entries and are selected; a change of the selection is told to its listeners.
 */
public class ItemSelectionModel extends JList<String> {
	private static final long serialVersionUID = 1L;
	private final DefaultListModel<String> entries = new DefaultListModel<String>();
	private final List<ActionEventListener> listeners = new ArrayList<ActionEventListener>();

	public ItemSelectionModel() {
		setModel(entries);
		addListSelectionListener(e -> {
			if (!e.getValueIsAdjusting()) {
				for (ActionEventListener listener : new ArrayList<ActionEventListener>(listeners)) {
					listener.notifyChanged();
				}
			}
		});
	}

	public void addListener(ActionEventListener listener) {
		listeners.add(listener);
	}

	public void removeListener(ActionEventListener listener) {
		listeners.remove(listener);
	}

	/** The selected entries. */
	public List<String> getItems() {
		return getSelectedValuesList();
	}

	/** Selects the items, adding those that are not entries yet; none clears the selection. */
	public void setItems(List<String> items) {
		Set<String> wanted = new LinkedHashSet<String>(items == null ? List.of() : items);
		for (String item : wanted) {
			if (!entries.contains(item)) {
				entries.addElement(item);
			}
		}
		clearSelection();
		for (String item : wanted) {
			int index = entries.indexOf(item);
			addSelectionInterval(index, index);
		}
	}
}
