package unnamed;

import javax.swing.JPanel;

/**
 * A panel of buttons, as {@link ContentPanel2} hosts it; {@link InvokeTask2} lets go of it later.
 * Nothing of the tree shows its buttons.
 */
public class ButtonPanel extends JPanel {
	private static final long serialVersionUID = 1L;

	/** Lets go of its buttons. */
	public void release() {
		removeAll();
		revalidate();
		repaint();
	}
}
