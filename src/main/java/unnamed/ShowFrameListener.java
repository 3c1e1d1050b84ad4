package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;

/**
 * Listener for buttons triggering visibility of one of the popup frames.
 * Opens a ConfirmDialog when the offset or the depth of the options is zero.
 */
class ShowFrameListener implements ActionListener {
	final JFrame frame;
	final MainPanel owner;

    /**
     * Constructs a new ShowFrameListener for the given panel and frame.
     * @param owner the MainPanel owning the toggle button.
     * @param frame2 the JFrame to show in response to the button action.
     */
    ShowFrameListener(MainPanel owner, JFrame frame2) {
		this.owner = owner;
        frame = frame2;
	}

    @Override
    public void actionPerformed(ActionEvent e) {
        if (!frame.isVisible()) {
            frame.pack();
            frame.setLocationRelativeTo(AppContext.getInstance().getMainWindow());
        }
        frame.setVisible(true);
        frame.toFront();
        ConfigOptions settings = AppContext.getInstance().getOptions();
        if (settings.getOffset() != 0) {
            if (settings.getDepth() != 0) {
                return;
            }
        }
        ConfirmDialog dialog = new ConfirmDialog(
                AppContext.getInstance().getConfig(), frame, owner);
    }
}
