package unnamed;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/** Makes a folder of the name typed ({@link InputDialogListener2}) in the browser's open folder, and lists that folder again. */
class BackgroundTask2 implements Runnable {
	final InputDialogListener2 owner;
	final String name;

	BackgroundTask2(InputDialogListener2 owner, String name) {
		this.owner = owner;
		this.name = name;
	}

	@Override
	public void run() {
		FileBrowserPanel2 browser = owner.editor.table.session;
		try {
			browser.getSource().makeDirectory(browser.currentPath + "/" + name.trim());
			browser.refresh(false);
		} catch (Exception e) {
			SwingUtilities.invokeLater(() -> JOptionPane.showMessageDialog(owner.editor.table, e.getMessage(), "", JOptionPane.ERROR_MESSAGE));
		}
	}
}
