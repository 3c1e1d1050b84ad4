/*
 * Handles the browse action of a LoginPanel. It picks a starting folder from the path stored in
 * the shared settings and shows a modal open dialog that allows one file. If the user approves, it
 * writes the chosen absolute path to the settings and the panel's outputField, calls
 * updateStatus(false) and saves the settings.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JFileChooser;

class DialogListener implements ActionListener {

	final LoginPanel owner;
	private static final String dialogTitle;

	// Decodes the packed dialog title.
	static {
		char[] chars = "".toCharArray();
		int key = 13;
		for (int index = 0; index < chars.length; index++) {
			int mask;
			switch (index % 7) {
				case 0:
					mask = 93;
					break;
				case 1:
					mask = 36;
					break;
				case 2:
					mask = 45;
					break;
				case 3:
					mask = 92;
					break;
				case 4:
					mask = 32;
					break;
				case 5:
					mask = 7;
					break;
				default:
					mask = 42;
					break;
			}
			chars[index] = (char) (chars[index] ^ (key ^ mask));
		}
		dialogTitle = new String(chars).intern();
	}
	
	DialogListener(LoginPanel targetPanel) {
		owner = targetPanel;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		int fileSelection = ItemPanel2.getMode();
		Flags5 settings = AppContext.getInstance().getSettings();
		String storedDir = settings.getTitle();
		boolean noStoredDir = Helpers.isBlank(storedDir);
		
		if (noStoredDir) {
			storedDir = Helpers.defaultDirectory;
		}
		// The parent folder is used whenever a path was stored or the mode is non-zero, so a
		// stored /a/b/report.txt opens the chooser in /a/b. Only a blank path in mode 0 opens
		// defaultDirectory itself, and a path with no parent is kept unchanged.
		if (!noStoredDir || fileSelection != 0) {
			 File file = new File(storedDir);
			 if (file.getParent() != null) {
				 storedDir = file.getParent();
			 }
		}
		JFileChooser chooser = new JFileChooser(storedDir);
		chooser.setDialogTitle(dialogTitle);
		chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
		chooser.setMultiSelectionEnabled(false);
		// showOpenDialog blocks until the dialog closes; if the user cancels, neither the settings
		// nor the field change.
		int result = chooser.showOpenDialog(owner);
		if (result == JFileChooser.APPROVE_OPTION) {
			File file2 = chooser.getSelectedFile();
			settings.setTitle(file2.getAbsolutePath());
			owner.outputField.setText(file2.getAbsolutePath());
			owner.updateStatus(false);
			AppContext.getInstance().saveSettings();
		}

	}

}
