/*
 * Reacts to an action by setting the panel table's file filter to the panel's current selection,
 * or to DefaultRules.defaultRule when nothing is selected.
 */
package com;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ComponentActionListener2 implements ActionListener {
	final FileChooserPanel units;

	ComponentActionListener2(FileChooserPanel panel) {
		units = panel;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		int jv = CountTable.count();
		if (units.getSelection() != null) {
			units.table.setFileFilter(units.getSelection());
			if (jv == 0)
				return;
		}
		units.table.setFileFilter(DefaultRules.defaultRule);
	}
}
