package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFileChooser;

/** The folders page's add button: a folder chosen becomes one of the client's folders ({@link AppContext#entries}). */
class ButtonListener implements ActionListener {
	final RecentFilesPanel owner;

	ButtonListener(RecentFilesPanel owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		JFileChooser chooser = new JFileChooser(owner.currentPath);
		chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		if (chooser.showOpenDialog(owner) == JFileChooser.APPROVE_OPTION
				&& !AppContext.entries.contains(chooser.getSelectedFile().getPath())) {
			AppContext.entries.add(chooser.getSelectedFile().getPath());
			owner.updateTable();
			owner.updateInfo();
		}
	}
}
