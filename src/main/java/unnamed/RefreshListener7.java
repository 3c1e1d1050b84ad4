package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The completion menu's item that forgets the folders listed, so that they are listed again. */
class RefreshListener7 implements ActionListener {
	final ViewMenu menu;

	RefreshListener7(ViewMenu menu) {
		this.menu = menu;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		menu.host.refresh();
	}
}
