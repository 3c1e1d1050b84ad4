package unnamed;

/** A panel that lets what is under it show through ({@link NodeCellEditor}'s). */
public class TransparentPanel extends com.BasePanel {
	private static final long serialVersionUID = 1L;

	public TransparentPanel() {
		setOpaque(false);
	}
}
