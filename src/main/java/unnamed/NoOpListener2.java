package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The main panel's buttons' own listener ({@link MainPanel#createButton}): it does nothing. */
class NoOpListener2 implements ActionListener {
	@Override
	public void actionPerformed(ActionEvent e) {
	}
}
