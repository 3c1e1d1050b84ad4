package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import java.io.File;

import javax.swing.JOptionPane;

import org.apache.commons.io.FileUtils;

/** The saved session menu's item: deletes the session's file, or the folder with all it holds, once asked. */
class ConfirmActionListener4 implements ActionListener {
	final NodePopupMenu owner;

	ConfirmActionListener4(NodePopupMenu owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		owner.listener.setBusy(true);
		int answer = JOptionPane.showConfirmDialog(owner.session, "", "", JOptionPane.YES_NO_OPTION);
		owner.listener.setBusy(false);
		if (answer == JOptionPane.YES_OPTION) {
			FileUtils.deleteQuietly(new File(((RemoteEntry) owner.treeNode.getUserObject()).path));
			owner.session.removeNode(owner.treeNode);
		}
	}
}
