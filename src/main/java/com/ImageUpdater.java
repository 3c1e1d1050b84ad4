package com;

import java.awt.image.BufferedImage;

/** The program's background image and its thumbnail, as they were last made. */
public final class ImageUpdater {
	private static volatile BufferedImage image;
	private static volatile BufferedImage thumbnail;

	private ImageUpdater() {
	}

	public static void replaceImage(BufferedImage full, BufferedImage small) {
		image = full;
		thumbnail = small;
	}
}
