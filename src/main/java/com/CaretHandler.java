/*
 * Drives a path-completion popup for a file chooser's path field. On each caret move it first
 * checks that completion is on and the field is showing. It then builds an unfocusable JWindow
 * holding a hover-select file list in a scroll pane, but only the first time through. Finally it
 * lists matches for the text before the caret and shows or hides them. Showing and hiding are
 * queued through MouseUtils.runLater instead of being done inline. Helper listener classes reach
 * the list, the scroll pane and the hide and select actions through the static accessors.
 */
package com;

import java.awt.BorderLayout;
import java.awt.Component;
import java.io.File;
import java.util.List;

import javax.swing.JWindow;
import javax.swing.ListSelectionModel;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

class CaretHandler implements CaretListener {
	private BaseFileList suggestions;
	private DebugInfo scrollPane;
	final FileChooserPanel settings;
	/**
	 * Constraint for adding the scroll pane to the popup's BorderLayout content pane; it is
	 * assigned once, in the static initializer.
	 */
	private static final String layoutConstraint;

	CaretHandler(FileChooserPanel settings) {
		this.settings = settings;
		this.suggestions = null;
	}

	@Override
	public void caretUpdate(final CaretEvent e) {
		int guard = ChooserSettings.getFlag();
		// When completion is off or the field is not on screen, a visible popup is hidden and
		// nothing is listed.
		if (!settings.autoComplete || !settings.pathField.isVisible() || !settings.pathField.isShowing()) {
			if (settings.popup != null && settings.popup.isVisible()) {
				hideSuggestions();
			}
			return;
		}

		// The popup, the list and the field's key and focus listeners are created only on the
		// first qualifying caret event, so those listeners are attached to the field once.
		if (settings.popup == null) {
			settings.popup = new JWindow(InputModifiers.windowOf((Component) settings));
			settings.popup.getContentPane().setLayout(new BorderLayout());
			settings.popup.setFocusable(false);

			InputModifiers.windowOf((Component) settings).addComponentListener(new OwnerRefreshListener(this));

			this.suggestions = new BaseFileList();
			suggestions.setFocusable(false);
			suggestions.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			suggestions.setHoverSelect(true);
			suggestions.setCellRenderer(new LabelListRenderer(this));
			suggestions.addMouseListener(new FileListMouseListener2(this));
			suggestions.addKeyListener(new FileListKeyAdapter(this));

			this.scrollPane = new DebugInfo(suggestions, true);
			scrollPane.setHorizontalScrollBarPolicy(DebugInfo.HORIZONTAL_SCROLLBAR_NEVER);

			settings.popup.getContentPane().add(scrollPane, layoutConstraint);

			settings.pathField.addKeyListener(new CaretKeyAdapter(this));
			settings.pathField.addFocusListener(new FocusLostAdapter(this));
		}

		// Only the text left of the caret is completed; e.g. for the text /usr/local with the
		// caret after /usr/lo, the prefix is /usr/lo.
		String currText = settings.pathField.getText().substring(0, settings.pathField.getCaretPosition());

		// With / as separator, /usr/lo gives sep 4, suggStart 5, directory /usr/ and name prefix
		// lo; with no separator the directory text is blank and dir becomes null.
		int sep = currText.lastIndexOf(File.separator);
		int suggStart = sep != -1 ? sep + 1 : 0;
		String directoryToList = currText.substring(0, suggStart);
		File dir = directoryToList.trim().equals("") ? null : new File(directoryToList);
		// A null or empty match list skips showing and goes straight to hiding the popup.
		List<File> suggs = settings.listMatches(dir, currText.substring(suggStart));
		if (suggs != null && suggs.size() > 0) {
			showSuggestions(suggs);
			if (guard != 0) return;
		}
		hideSuggestions();
	}

	private void showSuggestions(List<File> items) {
		MouseUtils.runLater(new ItemCollection(this, items));
	}

	private void hideSuggestions() {
		MouseUtils.runLater(new HideWindowTask(this));
	}

	/**
	 * Writes the chosen file's absolute path into the field, ending with a separator, and moves
	 * the caret to its end, e.g. /usr/local becomes /usr/local/ with the caret at 11.
	 */
	private void applyFile(File f) {
		String newDirStr = f.getAbsolutePath();
		newDirStr = newDirStr.endsWith(File.separator) ? newDirStr : newDirStr + File.separator;

		settings.pathField.setText(newDirStr);
		settings.pathField.setCaretPosition(newDirStr.length());
	}

	/**
	 * Static bridges let the helper listeners hide the popup, read the list and scroll pane, or
	 * apply a selected file.
	 */
	static void requestHide(CaretHandler handler) {
		handler.hideSuggestions();
	}

	static BaseFileList suggestionListOf(CaretHandler handler) {
		return handler.suggestions;
	}

	static void selectFile(CaretHandler handler, File f) {
		handler.applyFile(f);
	}

	static DebugInfo scrollPaneOf(CaretHandler handler) {
		return handler.scrollPane;
	}

	static {
		// Builds layoutConstraint by XOR-ing each character with 27 and a mask that cycles every
		// seven positions, then interning the result.
		char[] chars = "".toCharArray();

		for (int j = 0; j < chars.length; j++) {
			int mask;
			switch (j % 7) {
				case 0:
					mask = 76;
					break;
				case 1:
					mask = 111;
					break;
				case 2:
					mask = 24;
					break;
				case 3:
					mask = 111;
					break;
				case 4:
					mask = 21;
					break;
				case 5:
					mask = 57;
					break;
				default:
					mask = 42;
					break;
			}
			chars[j] = (char) (chars[j] ^ (27 ^ mask));
		}

		layoutConstraint = (new String(chars)).intern();
	}
}
