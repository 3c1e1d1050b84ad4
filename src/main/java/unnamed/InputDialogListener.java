package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

/** The local folder panel's button ({@link LocalFolderPanel}): asks a name, and makes a folder of it there in the background ({@link ErrorDialogTask3}). */
class InputDialogListener implements ActionListener {
	final LocalFolderPanel host;

	InputDialogListener(LocalFolderPanel host) {
		this.host = host;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		String name = JOptionPane.showInputDialog(host.view, "");
		if (name != null && !name.isBlank()) {
			AppContext.worker.submit(new ErrorDialogTask3(this, name.trim()));
		}
	}
}
