package com;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JPanel;

/** Holds a file entry's remove button at the top, not stretched to the entry's height. */
class RemoveButtonPanel extends JPanel {
	RemoveButtonPanel(JButton button) {
		super(new BorderLayout());
		setOpaque(false);
		add(button, BorderLayout.NORTH);
	}
}
