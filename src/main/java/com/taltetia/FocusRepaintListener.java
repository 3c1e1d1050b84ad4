package com.taltetia;

import java.awt.Component;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JComboBox;
import javax.swing.SwingUtilities;

/** Repaints the combo box when its editor gains or loses the focus, as its background shows the focus. */
class FocusRepaintListener implements FocusListener {
	final RoundedComboBoxUI ui;

	FocusRepaintListener(RoundedComboBoxUI ui) {
		this.ui = ui;
	}

	@Override
	public void focusGained(FocusEvent e) {
		repaint(e.getComponent());
	}

	@Override
	public void focusLost(FocusEvent e) {
		repaint(e.getComponent());
	}

	private static void repaint(Component editor) {
		Component comboBox = SwingUtilities.getAncestorOfClass(JComboBox.class, editor);
		if (comboBox != null) {
			comboBox.repaint();
		}
	}
}
