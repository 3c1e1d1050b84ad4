package unnamed;

import java.awt.Window;
import java.util.ArrayList;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Reads the folder of a tree menu ({@link ShowDialogAction}) again from the session and opens its
 * permissions dialog ({@link OptionsDialog}) on the event thread; where the session refuses, an error
 * dialog says why.
 */
class ErrorDialogTask2 implements Runnable {
	final ShowDialogAction owner;

	ErrorDialogTask2(ShowDialogAction owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		TreeNodeMenu menu = owner.owner;
		Window window = SwingUtilities.getWindowAncestor(menu.owner);
		try {
			ArrayList<Object> items = new ArrayList<>();
			items.add(menu.owner.browser.getSource().getItemInfo(menu.folder.getPath()));
			SwingUtilities.invokeLater(() -> new OptionsDialog(menu.owner.browser, items, window));
		} catch (Exception e) {
			SwingUtilities.invokeLater(() -> JOptionPane.showMessageDialog(window, e.getMessage(), "", JOptionPane.ERROR_MESSAGE));
		}
	}
}
