package unnamed;

import java.awt.BorderLayout;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

/**
 * A dialog that shows the message of a long task (a transfer, a deletion) as it goes, with a
 * button that closes it ({@link ActionTrigger2}). Its button's text is blank, as the program's are.
 */
public class MessageDialog extends JDialog {
	private static final long serialVersionUID = 1L;
	final JLabel messageLabel = new JLabel(" ");
	final JButton closeButton = new JButton("");

	public MessageDialog(Window owner) {
		super(owner);
		messageLabel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		add(messageLabel, BorderLayout.CENTER);
		add(closeButton, BorderLayout.SOUTH);
		closeButton.addActionListener(new ActionTrigger2(this));
		setSize(400, 120);
		setLocationRelativeTo(owner);
	}

	/** Shows the message, from any thread. */
	public void showMessage(String message) {
		SwingUtilities.invokeLater(() -> setMessage(message));
	}

	public void setMessage(String message) {
		messageLabel.setText(message);
	}

	void onClose() {
		setVisible(false);
	}
}
