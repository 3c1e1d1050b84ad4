package com;

import java.io.File;
import java.util.Arrays;
import java.util.Locale;

import javax.imageio.ImageIO;

/** File filters. */
public final class FileFilters {

	/** Folders and the images that the program can read. */
	public static final ImageFilter IMAGES = new ImageFilter();

	private FileFilters() {
	}

	/** Accepts folders and files whose name ends in a suffix that an image reader takes. */
	public static final class ImageFilter extends javax.swing.filechooser.FileFilter implements java.io.FileFilter {

		@Override
		public boolean accept(File file) {
			return file.isDirectory() || ImageFactory.isImageFileName(file.getName());
		}

		@Override
		public String getDescription() {
			return String.join(", ", Arrays.stream(ImageIO.getReaderFileSuffixes()).map(s -> "*." + s.toLowerCase(Locale.ROOT)).distinct().toArray(String[]::new));
		}
	}
}
