package unnamed;

import javax.swing.JProgressBar;

/** The progress bar of a transfer's row ({@link ProgressRowRenderer}): outlined while the transfer goes. */
public class StyledProgressBar extends JProgressBar {
	private static final long serialVersionUID = 1L;

	public void setOutlined(boolean outlined) {
		setBorderPainted(outlined);
	}
}
