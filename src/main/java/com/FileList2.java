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
 * listeners call it {@code FileList}; the build's class of that name is the tile list.
 */
public class FileList2 extends JScrollPane {
	private static final long serialVersionUID = 1L;
	final List<File> files = new ArrayList<File>();
	final JPanel strip = new JPanel(new FlowLayout(FlowLayout.LEFT));
	private JFileChooser chooser;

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
}
