package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The row menu's choice of the first mode ({@link Flags5#getCount} 0); {@link MissingFileListener} chooses the second. */
class ResetListener2 implements ActionListener {
	final RowPopupMenu menu;

	ResetListener2(RowPopupMenu menu) {
		this.menu = menu;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		AppContext.getInstance().getSettings().setCount(0);
		AppContext.getInstance().reload();
	}
}
