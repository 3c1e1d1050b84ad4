/*
 * Opens an image file for the owning editor panel. A file chooser is built and set up on the first
 * action and kept for later ones. Each action preselects the owner's current image path, if any,
 * and loads the chosen file only when the dialog is approved.
 */
package com;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFileChooser;

/**
 * Action when user chooses to load a file.
 */
class OpenFileAction implements ActionListener {
	final ImageEditorPanel owner;
	private com.filechooser.FileChooser chooser;
	private static final String dialogTitle = "".intern();


	OpenFileAction(ImageEditorPanel own) {
		owner = own;
		chooser = null;
	}

	@Override
	public void actionPerformed(ActionEvent evt) {
		// The chooser is set up once: title, single selection and the image filter, which is both
		// added and made the active filter.
		if (chooser == null) {
			chooser = new com.filechooser.FileChooser(ImageEditorPanel.getImagePathOf(owner));
			chooser.setChooserTitle(dialogTitle);
			chooser.setMultiSelectionEnabled(false);
			chooser.addChoosableFileFilter(FileFilters.IMAGES);
			chooser.setFileFilter(FileFilters.IMAGES);
		}

		// The owner's current image path is preselected on every open, not just the first one.
		if (ImageEditorPanel.getImagePathOf(owner)!= null) {
			chooser.selectFile(ImageEditorPanel.getImagePathOf(owner));
		}

		// The dialog's parent is the window that holds the owner.
		if (JFileChooser.APPROVE_OPTION == chooser.showOpenDialog(InputModifiers.windowOf((Component) owner))) {
			owner.loadFile(chooser.getSelectedFile());
		}
	}
}
