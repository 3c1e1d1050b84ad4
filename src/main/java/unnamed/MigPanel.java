package unnamed;

import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

/** A clear panel that lays out what it holds with MigLayout, filling it. */
public class MigPanel extends JPanel {
	private static final long serialVersionUID = 1L;

	public MigPanel() {
		super(new MigLayout("insets 0, fill"));
		setOpaque(false);
	}
}
