package unnamed;

import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.JLabel;

/** A message over a window while its session is lost; it closes when the session is back ({@link #reconnected()}). */
class LostSessionNotice {
	final JDialog logMessage;
	private final ReconnectHandler handler = new ReconnectHandler(this);

	LostSessionNotice(Window owner, String text) {
		logMessage = new JDialog(owner);
		logMessage.add(new JLabel(text));
		logMessage.pack();
		logMessage.setLocationRelativeTo(owner);
		logMessage.setVisible(true);
	}

	/** The session is connected again. */
	void reconnected() {
		handler.run();
	}
}
