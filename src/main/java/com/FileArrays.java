package com;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Objects;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.filechooser.FileSystemView;
import javax.swing.text.JTextComponent;

import org.apache.commons.io.FileUtils;

/** File and file name helpers. */
public final class FileArrays {

	private FileArrays() {
	}

	/** Copies what the location holds into the file and returns the file. */
	public static File copyToFile(String location, File file, CopyFilter listener) throws IOException {
		try (InputStream in = new URL(location).openStream()) {
			Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		return file;
	}

	/** The name without its extension, or with base false the extension alone. */
	/** The stream's bytes as UTF-8 text; the stream is closed. */
	public static String toText(java.io.InputStream in) throws IOException {
		try (in) {
			return ArrayUtil.toText(in.readAllBytes());
		}
	}

	public static String namePart(String name, boolean base) {
		int dot = name.lastIndexOf('.');
		if (dot < 0) {
			return base ? name : "";
		}
		return base ? name.substring(0, dot) : name.substring(dot + 1);
	}

	/** The last part of a path, without a trailing separator. */
	public static String getFileName(String path) {
		String trimmed = path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
		return trimmed.substring(trimmed.lastIndexOf('/') + 1);
	}

	/** The last part of a path, with its extension only when asked. */
	public static String formatName(String path, boolean withExtension) {
		String name = getFileName(path);
		return withExtension ? name : namePart(name, true);
	}

	/** The icon for files of the name's extension, or null when there is none. */
	public static ImageIcon loadIcon(boolean large, String name, float opacity) {
		URL icon = FileArrays.class.getResource("icons/" + (large ? "large/" : "") + namePart(name, false) + ".png");
		return icon == null ? null : new ImageIcon(icon);
	}

	/** The file a URI names, or for another scheme the file its content is copied into. */
	public static File resolveUri(String uri, File file) throws URISyntaxException, IOException {
		URI location = new URI(uri);
		return "file".equals(location.getScheme()) ? new File(location) : copyToFile(uri, file, null);
	}

	/** The file's canonical path, or its absolute path where that cannot be had. */
	public static String canonicalKey(File file) {
		try {
			return file.getCanonicalPath();
		} catch (IOException e) {
			return file.getAbsolutePath();
		}
	}

	/** The file's path from the base folder. */
	public static String relativeTo(File file, File base) {
		return base.getAbsoluteFile().toPath().relativize(file.getAbsoluteFile().toPath()).toString();
	}

	/** The name as the name filters compare it: in lower case when case is ignored. */
	public static String normalize(String name, boolean ignoreCase) {
		return ignoreCase ? name.toLowerCase() : name;
	}

	/** The folder's files that the filter takes (all with no filter); none when the folder cannot be read. */
	public static File[] listFiles(File folder, FileFilter filter) {
		File[] files = filter != null ? folder.listFiles(filter) : folder.listFiles();
		return files != null ? files : new File[0];
	}

	/** The files, folders first, then plain files, then the rest, each by name. */
	public static File[] sortFiles(File[] files) {
		File[] sorted = files.clone();
		Arrays.sort(sorted, Comparator.comparing((File file) -> FileNames2.sortsFirst(file) ? 0 : FileNames2.sortsSecond(file) ? 1 : 2)
				.thenComparing(File::getName, String.CASE_INSENSITIVE_ORDER));
		return sorted;
	}

	/** The files, folders first, each by name; none for a folder that could not be read (null). */
	public static File[] sanitize(File[] files) {
		return files == null ? empty() : sortFiles(files);
	}

	public static File[] empty() {
		return new File[0];
	}

	public static File[] listRoots() {
		return File.listRoots();
	}

	/** Deletes the file, or the folder with all that it holds. */
	public static void remove(File file) {
		FileUtils.deleteQuietly(file);
	}

	/** Whether both name the same file, or both are none. */
	public static boolean sameFile(File a, File b) {
		return a == null || b == null ? a == b : Objects.equals(canonicalKey(a), canonicalKey(b));
	}

	/** The file's icon, as the system shows it. */
	public static Icon describe(File file) {
		return FileSystemView.getFileSystemView().getSystemIcon(file);
	}

	/** The file's icon as the system shows it, 32 pixels wide when large, else 16 (blank where it has none); grey when not enabled. */
	public static ImageIcon getIcon(File file, boolean large, boolean enabled) {
		int size = large ? 32 : 16;
		Icon system = FileSystemView.getFileSystemView().getSystemIcon(file, size, size);
		boolean sized = system != null && system.getIconWidth() > 0 && system.getIconHeight() > 0;
		BufferedImage image = sized ? new BufferedImage(system.getIconWidth(), system.getIconHeight(), BufferedImage.TYPE_INT_ARGB)
				: new BufferedImage(size, size, BufferedImage.TYPE_INT_ARGB);
		if (sized) {
			Graphics2D g = image.createGraphics();
			system.paintIcon(new JLabel(), g, 0, 0);
			g.dispose();
		}
		ImageIcon icon = new ImageIcon(image);
		return enabled ? icon : ImageFactory.grayscale(icon);
	}

	/** Puts the file's name in the field, with its name before the extension selected. */
	public static void prepareEditor(JTextComponent field, File file) {
		String name = file.getName();
		field.setText(name);
		field.select(0, file.isDirectory() ? name.length() : namePart(name, true).length());
	}
}
