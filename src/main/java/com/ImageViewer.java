package com;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JPanel;

/** Holds one component at its preferred size, centred across the panel's width, its height, or both. */
public class ImageViewer extends JPanel {

	public ImageViewer(Component component, boolean centreAcross, boolean centreDown) {
		super(new GridBagLayout());
		setOpaque(false);
		GridBagConstraints c = new GridBagConstraints();
		c.weightx = 1;
		c.weighty = 1;
		c.anchor = centreAcross ? (centreDown ? GridBagConstraints.CENTER : GridBagConstraints.NORTH)
				: (centreDown ? GridBagConstraints.LINE_START : GridBagConstraints.FIRST_LINE_START);
		add(component, c);
	}
}
