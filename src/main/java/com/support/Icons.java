package com.support;

import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

/** The named nodes' icons. Their art is missing: each is a blank placeholder. */
public final class Icons {
	public static final ImageIcon PRIMARY_TARGET = blank();
	public static final ImageIcon EXPANDED = blank();
	public static final ImageIcon COLLAPSED = blank();
	public static final ImageIcon SECONDARY_TARGET = blank();

	private Icons() {
	}

	private static ImageIcon blank() {
		return new ImageIcon(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB));
	}
}
