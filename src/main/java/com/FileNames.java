package com;

import java.net.URL;

import javax.swing.ImageIcon;

/** Loads images by location. */
public final class FileNames {

	private FileNames() {
	}

	public static ImageIcon loadImage(URL location) {
		return location == null ? new ImageIcon() : new ImageIcon(location);
	}
}
