package com;

import java.io.File;
import java.text.DateFormat;
import java.util.Date;

import javax.swing.Icon;
import javax.swing.filechooser.FileSystemView;

import org.apache.commons.io.FileUtils;

/** File helpers of the file chooser: the order of a folder's entries and the texts of the file table's columns. */
public final class FileNames2 {

	private FileNames2() {
	}

	/** Folders come first. */
	public static boolean sortsFirst(File file) {
		return file.isDirectory();
	}

	/** Then plain files; the rest (such as devices) last. */
	public static boolean sortsSecond(File file) {
		return file.isFile();
	}

	/** Whether the file has a size and a name to show (a plain file). */
	public static boolean hasDetails(File file) {
		return file.isFile();
	}

	public static Icon getFileIcon(File file) {
		return FileArrays.describe(file);
	}

	/** A name for something new in the folder: the given one, or with " (2)", " (3)"... where that is taken. */
	public static String uniqueName(File folder, String name) {
		String unique = name;
		for (int i = 2; new File(folder, unique).exists(); i++) {
			unique = name + " (" + i + ")";
		}
		return unique;
	}

	/** The file's name as the system shows it; a root has its path. */
	public static String getDisplayName(File file) {
		String name = FileSystemView.getFileSystemView().getSystemDisplayName(file);
		return name == null || name.isEmpty() ? (file.getName().isEmpty() ? file.getPath() : file.getName()) : name;
	}

	/** The texts of the file's tile: its name, its size (plain files only) and the given description below them. */
	public static LabelEntry createLabelEntry(File file, String description) {
		return new LabelEntry(getDisplayName(file), description, hasDetails(file) ? getDetailText(file) : null, file.getPath());
	}

	/** The file's size, in bytes, KB, MB or GB. */
	public static String getDetailText(File file) {
		return FileUtils.byteCountToDisplaySize(file.length());
	}

	public static String formatName(String name, boolean withExtension) {
		return FileArrays.formatName(name, withExtension);
	}

	/** When the file was last changed. */
	public static String getInfoText(File file) {
		return DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(new Date(file.lastModified()));
	}

	/** The kind of file, as the system names it. */
	public static String getExtraText(File file) {
		String type = FileSystemView.getFileSystemView().getSystemTypeDescription(file);
		return type != null ? type : "";
	}

	/** Whether the file can be renamed: its folder can be written. */
	public static boolean isEditable(File file) {
		File parent = file.getParentFile();
		return parent != null && parent.canWrite();
	}
}
