package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/** The node editor's keys: Enter keeps the name, Escape leaves it as it was. */
class EditorKeyListener extends KeyAdapter {
	final NodeNameEditor owner;

	EditorKeyListener(NodeNameEditor owner) {
		this.owner = owner;
	}

	@Override
	public void keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			owner.stopCellEditing();
		} else if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
			owner.cancelCellEditing();
		}
	}
}
