package unnamed;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * A panel of results whose button has its owner read its sources again ({@link ButtonActionListener2}).
 * Its button's text is blank, as the program's are. Nothing of the tree makes one.
 */
public class ResultsPanel2 extends JPanel {
	private static final long serialVersionUID = 1L;

	/** What the results come from. */
	public interface Sources {
		void refreshSources();
	}

	final Sources owner;
	final JButton refreshButton = new JButton("");

	public ResultsPanel2(Sources owner) {
		super(new BorderLayout());
		this.owner = owner;
		add(refreshButton, BorderLayout.NORTH);
		refreshButton.addActionListener(new ButtonActionListener2(this));
	}
}
