package unnamed;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * A terminal's command bar: the field where a command is written (Tab completes it,
 * {@link AutoCompletePanel}) and the button of its menu. It is busy, its field off, until it is set up.
 */
public class AddItemPanel extends JPanel {
	private static final long serialVersionUID = 1L;

	private final TreeView field = new TreeView();
	private final JButton button = new JButton("");
	private boolean busy;

	public AddItemPanel() {
		super(new BorderLayout());
		button.setName("commandMenu");
		add(field, BorderLayout.CENTER);
		add(button, BorderLayout.EAST);
	}

	public TreeView getField() {
		return field;
	}

	public JButton getButton() {
		return button;
	}

	public boolean isBusy() {
		return busy;
	}

	public void setBusy(boolean busy) {
		this.busy = busy;
		field.setEnabled(!busy);
	}

	/** Lays the bar out and paints it again. */
	public void load() {
		revalidate();
		repaint();
	}
}
