package unnamed;

import javax.swing.JPanel;

/** A panel known by a name: an entry of the quick-connect box's history, by its host ({@link SearchBox}). */
public class NamedPanel extends JPanel {
	private static final long serialVersionUID = 1L;

	public NamedPanel(String name) {
		setName(name);
	}
}
