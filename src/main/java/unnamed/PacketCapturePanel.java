package unnamed;

/**
 * A packet capture's view in a tab of the main window, while which the main panel's buttons are off
 * ({@link MainPanel#updateButtons}). It stands in no file and nothing makes one yet.
 */
public class PacketCapturePanel extends BasePanel {
	private static final long serialVersionUID = 1L;
}
