package com;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Graphics;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.filechooser.FileFilter;

/**
 * A file field: it shows the file chosen, its button opens a chooser under its filter
 * ({@link OpenFileListener}), and the button's right click lists the files chosen before, each of
 * which can be chosen again ({@link FileActionListener2}). While the focus is in it, it is outlined
 * ({@link RepaintOnChangeFlag}).
 */
public class FileFilterHolder extends javax.swing.JPanel {
	private static final long serialVersionUID = 1L;
	/** How many files chosen before it keeps. */
	static final int RECENT = 10;
	private static int controlFlag;
	final JTextField field = new JTextField(20);
	final JButton button = new JButton("");
	final List<File> recent = new ArrayList<File>();
	FileFilter filter;
	File file;
	boolean focused;

	public FileFilterHolder() {
		super(new BorderLayout());
		field.setEditable(false);
		add(field, BorderLayout.CENTER);
		add(button, BorderLayout.EAST);
		button.addActionListener(new OpenFileListener(this));
		button.setComponentPopupMenu(new JPopupMenu() {
			private static final long serialVersionUID = 1L;

			@Override
			public void show(java.awt.Component invoker, int x, int y) {
				removeAll();
				for (File before : recent) {
					JMenuItem item = new JMenuItem(before.getPath());
					item.addActionListener(new FileActionListener2(FileFilterHolder.this, before));
					add(item);
				}
				super.show(invoker, x, y);
			}
		});
		HoverBinder.bind(this, new RepaintOnChangeFlag(this));
	}

	/** An obfuscator guard; its readers take their normal path while it is unset. */
	static int getControlFlag() {
		return controlFlag;
	}

	public void setFileFilter(FileFilter filter) {
		this.filter = filter;
	}

	public File getFile() {
		return file;
	}

	/** Chooses the file: the field shows it, and it heads the files chosen before. */
	public void handleFile(File chosen) {
		file = chosen;
		field.setText(chosen.getPath());
		recent.remove(chosen);
		recent.add(0, chosen);
		if (recent.size() > RECENT) {
			recent.remove(RECENT);
		}
	}

	/** Opens a chooser in the file's folder (none: the chosen file's, or the default), under the filter. */
	public void openFile(File start) {
		File from = start != null ? start : file;
		JFileChooser chooser = new JFileChooser(from == null ? null : from.getParentFile());
		if (filter != null) {
			chooser.setFileFilter(filter);
		}
		if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
			handleFile(chooser.getSelectedFile());
		}
	}

	@Override
	protected void paintChildren(Graphics g) {
		super.paintChildren(g);
		if (focused) {
			g.setColor(Color.GRAY);
			g.drawRect(0, 0, getWidth() - 1, getHeight() - 1);
		}
	}
}
