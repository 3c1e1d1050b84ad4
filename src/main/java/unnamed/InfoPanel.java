package unnamed;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A value of the client's main panel ({@link MainPanel}), "-" while there is none, with a button that
 * hands it on ({@link TextSubmitListener}). Written from those two callers.
 */
public class InfoPanel extends JPanel {
	private static final long serialVersionUID = 1L;
	final JLabel valueLabel = new JLabel("-");
	final JButton submitButton = new JButton("");

	public InfoPanel() {
		super(new BorderLayout());
		add(valueLabel, BorderLayout.CENTER);
		submitButton.setName("submit");
		submitButton.addActionListener(new TextSubmitListener(this));
		add(submitButton, BorderLayout.EAST);
	}
}
