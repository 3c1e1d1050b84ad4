package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The log window's button: clears its area. */
class ClearTextListener3 implements ActionListener {
	final LogWindow owner;

	ClearTextListener3(LogWindow owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		owner.logArea.setText("");
	}
}
