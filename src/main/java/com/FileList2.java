package com;

import java.awt.FlowLayout;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * A strip of files side by side, each by its name, in a scroll pane that the wheel scrolls sideways
 * ({@link WheelScrollListener}); its chooser adds the files chosen ({@link OpenFileListener2}). Its
 * listeners call it {@code FileList}; the build's class of that name is the tile list. Its files can also
 * stand as entries ({@link FileEntryPanel}) with their icons: a right press on one swaps its short and
 * full name where the strip toggles labels, and marks the strip otherwise; an entry's button takes its
 * file off the strip.
 */
public class FileList2 extends JScrollPane {
	private static final long serialVersionUID = 1L;
	final List<File> files = new ArrayList<File>();
	final JPanel strip = new JPanel(new FlowLayout(FlowLayout.LEFT));
	private JFileChooser chooser;
	/** The remove button's icon; its art is not in the tree, so it is a blank placeholder. */
	static javax.swing.Icon removeIcon = new javax.swing.ImageIcon(new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_ARGB));
	boolean togglesLabel = true;
	private boolean displayNames = true;
	private boolean fullNames;
	private boolean icons = true;
	private boolean removable = true;
	private boolean toggled;
	private boolean marked;
	private final List<FileEntryPanel> panels = new ArrayList<>();

	public FileList2() {
		setViewportView(strip);
		setHorizontalScrollBarPolicy(HORIZONTAL_SCROLLBAR_AS_NEEDED);
		setVerticalScrollBarPolicy(VERTICAL_SCROLLBAR_NEVER);
		addMouseWheelListener(new WheelScrollListener(this));
	}

	/** What the wheel scrolls across: the strip. */
	static JComponent viewOf(FileList2 list) {
		return list.strip;
	}

	/** The chooser of files to add, made when first asked for. */
	static JFileChooser chooserOf(FileList2 list) {
		if (list.chooser == null) {
			list.chooser = new JFileChooser();
			list.chooser.setMultiSelectionEnabled(true);
			list.chooser.addActionListener(new OpenFileListener2(list));
		}
		return list.chooser;
	}

	/** Adds the files to the strip, after those there. */
	public void openFiles(List<File> chosen) {
		for (File file : chosen) {
			files.add(file);
			strip.add(new JLabel(file.getName()));
		}
		strip.revalidate();
		strip.repaint();
	}

	public boolean isMarked() {
		return marked;
	}

	public void setMarked(boolean marked) {
		this.marked = marked;
		repaint();
	}

	static boolean showDisplayNames(FileList2 list) {
		return list.displayNames;
	}

	static boolean showFullNames(FileList2 list) {
		return list.fullNames;
	}

	static boolean showIcons(FileList2 list) {
		return list.icons;
	}

	static boolean isRemovable(FileList2 list) {
		return list.removable;
	}

	static boolean isToggled(FileList2 list) {
		return list.toggled;
	}

	/** The viewport, whose width the entries have to fit in. */
	static javax.swing.JViewport availClientWidth(FileList2 list) {
		return list.getViewport();
	}

	static JScrollPane getScrollPane(FileList2 list) {
		return list;
	}

	static List<File> getFiles(FileList2 list) {
		return list.files;
	}

	static List<FileEntryPanel> getPanels(FileList2 list) {
		return list.panels;
	}

	/** Shows an entry for each of the files, in place of what the strip showed. */
	static void updateFiles(FileList2 list, List<File> files) {
		List<File> shown = new ArrayList<>(files);
		list.files.clear();
		list.panels.clear();
		list.strip.removeAll();
		for (File file : shown) {
			FileEntryPanel panel = new FileEntryPanel(list, file);
			list.files.add(file);
			list.panels.add(panel);
			list.strip.add(panel);
		}
		list.strip.revalidate();
		list.strip.repaint();
	}
}
