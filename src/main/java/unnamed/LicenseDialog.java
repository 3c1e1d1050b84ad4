package unnamed;

import java.awt.GridLayout;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * The licence dialog: a licence key, which its button sends to the licence server ({@link License});
 * the server's answer shows under it. Its texts are blank, as the program's are.
 */
public class LicenseDialog extends JDialog {
	private static final long serialVersionUID = 1L;
	final JTextField keyField = new JTextField(24);
	final JButton activateButton = new JButton("");
	final JLabel messageLabel = new JLabel();

	public LicenseDialog(Window owner, License license) {
		super(owner);
		JPanel content = new JPanel(new GridLayout(0, 1, 4, 4));
		content.add(keyField);
		content.add(activateButton);
		content.add(messageLabel);
		setContentPane(content);
		activateButton.addActionListener(e -> {
			String key = keyField.getText().trim();
			activateButton.setEnabled(false);
			AppContext.backgroundExecutor.submit(() -> {
				String answer = license.activate(key);
				SwingUtilities.invokeLater(() -> {
					activateButton.setEnabled(true);
					messageLabel.setText(answer);
					if (license.isValid()) {
						setVisible(false);
					}
				});
			});
		});
		pack();
	}
}
