package com;

import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/** The kind of a notice, which gives its icon (the art is missing: a blank placeholder). */
public enum MessageType {
	information;

	private final Icon icon = new ImageIcon(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB));

	public Icon getIcon() {
		return icon;
	}
}
