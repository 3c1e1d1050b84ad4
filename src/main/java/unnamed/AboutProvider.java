package unnamed;

import javax.swing.JPanel;

/**
 * The client's about page, which the main panel's about frame shows ({@link MainPanel}); its texts
 * are hidden strings, blank, so it is an empty panel named {@code about}.
 */
public class AboutProvider {
	public JPanel getContentPanel() {
		JPanel panel = new JPanel();
		panel.setName("about");
		return panel;
	}
}
