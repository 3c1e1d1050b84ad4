package com;

import java.awt.BorderLayout;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.File;

import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.JToggleButton;

/**
 * The chooser's path bar: a field with the folder's path and a button whose menu lists the folders
 * above it. A left press on the field readies it for typing ({@link LeftClickListener}); Enter takes
 * the folder typed ({@link KeyEventHandler}); leaving it unchanged, or empty with no folder given,
 * puts the folder given back ({@link FocusLostClearer}). A folder of the menu is chosen
 * ({@link FileActionListener3}); the button is released when the menu closes ({@link RefreshRequest}),
 * and the menu is made again when the bar is resized while it is closed ({@link ResizeHandler}).
 * Its listeners call it {@code ChooserSettings}, which in the build holds the chooser's guards.
 */
public class ChooserSettings2 extends JPanel {
	private static final long serialVersionUID = 1L;
	final JTextField textField = new JTextField(30);
	final JToggleButton toggle = new JToggleButton("");
	final JPopupMenu panel = new JPopupMenu();
	/** The folder given, which the bar goes back to. */
	File original;
	File current;

	public ChooserSettings2(File folder) {
		super(new BorderLayout());
		add(textField, BorderLayout.CENTER);
		add(toggle, BorderLayout.EAST);
		textField.addMouseListener(new LeftClickListener(this));
		textField.addFocusListener(new FocusLostClearer(this));
		KeyHandler take = new KeyEventHandler(this);
		textField.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				if (KeyBindings.COMMIT_EDIT.matches(e)) {
					take.handleKey(e);
				}
			}
		});
		toggle.addActionListener(e -> {
			if (toggle.isSelected()) {
				panel.show(toggle, 0, toggle.getHeight());
			}
		});
		panel.addPopupMenuListener(new RefreshRequest(this));
		addComponentListener(new ResizeHandler(this));
		original = folder;
		reset();
	}

	String originalText() {
		return original == null ? "" : original.getPath();
	}

	/** Goes back to the folder given. */
	void reset() {
		current = original;
		textField.setText(originalText());
		refresh();
	}

	/** Readies the field for typing: it takes the focus with its text selected. */
	void activate() {
		textField.requestFocusInWindow();
		textField.selectAll();
	}

	/** Takes the folder typed, or goes back to the one given if there is none such. */
	void r_3() {
		File typed = new File(textField.getText().trim());
		if (typed.isDirectory()) {
			selectFile(typed);
		} else {
			reset();
		}
	}

	public void selectFile(File folder) {
		current = folder;
		textField.setText(folder.getPath());
		refresh();
	}

	public File getFolder() {
		return current;
	}

	/** The menu lists the folders above the current one, nearest first. */
	void refresh() {
		panel.removeAll();
		for (File up = current == null ? null : current.getParentFile(); up != null; up = up.getParentFile()) {
			JMenuItem item = new JMenuItem(up.getPath());
			item.addActionListener(new FileActionListener3(this, up));
			panel.add(item);
		}
	}
}
