package com;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

/** Brings a file entry that takes the focus into view, and paints the strip again as the focus comes and goes. */
class FileEntryFocusListener implements FocusListener {
	final FileEntryPanel panel;
	final FileList2 owner;

	FileEntryFocusListener(FileEntryPanel panel, FileList2 owner) {
		this.panel = panel;
		this.owner = owner;
	}

	@Override
	public void focusGained(FocusEvent e) {
		FileEntryPanel.fitToViewport(panel);
		owner.repaint();
	}

	@Override
	public void focusLost(FocusEvent e) {
		owner.repaint();
	}
}
