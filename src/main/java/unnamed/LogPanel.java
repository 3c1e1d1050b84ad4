package unnamed;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

/**
 * The client's connection log, in the main window's status window: its button checks the
 * connection to the client's server ({@link ActionDispatcher2}, {@link ConnectionCheckTask}) and
 * each answer is a line of the log. Its button's text is blank, as the program's are.
 */
public class LogPanel extends JPanel {
	private static final long serialVersionUID = 1L;
	final JTextArea logArea = new JTextArea();
	final JButton checkButton = new JButton("");

	public LogPanel() {
		super(new BorderLayout());
		logArea.setEditable(false);
		add(new JScrollPane(logArea), BorderLayout.CENTER);
		add(checkButton, BorderLayout.SOUTH);
		checkButton.addActionListener(new ActionDispatcher2(this));
	}

	/** Adds the line to the log, from any thread. */
	public void log(String line) {
		SwingUtilities.invokeLater(() -> logArea.append(line + System.lineSeparator()));
	}
}
