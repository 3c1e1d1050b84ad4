package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;

/** The main panel's help button ({@link MainPanel}): its frame of the saved servers comes up, over the main window the first time. */
class ShowFrameAction implements ActionListener {
	final MainPanel owner;
	final JFrame frame;

	ShowFrameAction(MainPanel owner, JFrame frame) {
		this.owner = owner;
		this.frame = frame;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if (!frame.isVisible()) {
			frame.pack();
			frame.setLocationRelativeTo(AppContext.getInstance().getMainWindow());
		}
		frame.setVisible(true);
		frame.toFront();
	}
}
