package unnamed;

import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JSpinner;

/**
 * Asks for the client's offset and depth ({@link ConfigOptions}) where one is unset, over the frame
 * that the main panel's about button shows ({@link ShowFrameListener}): two number fields (named
 * {@code offset} and {@code depth}) and a button ({@code ok}) that keeps them. Its texts are blank.
 */
class ConfirmDialog extends JDialog {
	private static final long serialVersionUID = 1L;

	ConfirmDialog(ConfigOptions options, JFrame frame, MainPanel owner) {
		super(frame, true);
		setLayout(new FlowLayout());
		JSpinner offset = new JSpinner();
		offset.setName("offset");
		offset.setValue(options.getOffset());
		JSpinner depth = new JSpinner();
		depth.setName("depth");
		depth.setValue(options.getDepth());
		JButton ok = new JButton("");
		ok.setName("ok");
		ok.addActionListener(e -> {
			options.setOffset((Integer) offset.getValue());
			options.setDepth((Integer) depth.getValue());
			dispose();
		});
		add(offset);
		add(depth);
		add(ok);
		pack();
		setLocationRelativeTo(frame);
		setVisible(true);
	}
}
