package unnamed;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * A field of a file's path, with a button that picks it ({@link DialogListener}: the client keeps
 * the last one chosen). Its button's text is blank, as the program's are. Nothing of the tree
 * makes one.
 */
public class LoginPanel extends JPanel {
	private static final long serialVersionUID = 1L;
	final JTextField outputField = new JTextField(30);
	final JButton browseButton = new JButton("");
	/** Whether the path was typed in rather than picked. */
	boolean edited;

	public LoginPanel() {
		super(new BorderLayout());
		add(outputField, BorderLayout.CENTER);
		add(browseButton, BorderLayout.EAST);
		browseButton.addActionListener(new DialogListener(this));
	}

	void updateStatus(boolean edited) {
		this.edited = edited;
	}
}
