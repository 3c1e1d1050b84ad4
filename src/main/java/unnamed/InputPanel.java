package unnamed;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JTextField;

/** The input line of a session panel ({@link SessionPanel2}): a word of its list is put there. */
public class InputPanel extends JPanel {
	private static final long serialVersionUID = 1L;
	final JTextField field = new JTextField();

	public InputPanel() {
		super(new BorderLayout());
		add(field, BorderLayout.CENTER);
	}

	public void setInput(String text) {
		field.setText(text);
	}
}
