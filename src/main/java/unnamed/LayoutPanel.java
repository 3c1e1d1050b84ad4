package unnamed;

import java.awt.LayoutManager;

import javax.swing.JPanel;

public class LayoutPanel extends JPanel {
	private static final long serialVersionUID = 1497828633050557413L;

	public LayoutPanel() {
	}

	public LayoutPanel(LayoutManager layout) {
		setLayout(layout);
	}
}
