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

	/** Shows the component in place of what the panel showed, over its whole size. */
	public void setContent(java.awt.Component content) {
		removeAll();
		setLayout(new java.awt.BorderLayout());
		add(content, java.awt.BorderLayout.CENTER);
		revalidate();
		repaint();
	}
}
