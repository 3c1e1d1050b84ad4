package unnamed;

import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingUtilities;

/**
 * A saved server's window: its name, host, port and user. Its button keeps them (a new server
 * among the saved ones), with the client's settings, and selects the server in its list.
 */
class ConnectionEditDialog extends JDialog {
	private static final long serialVersionUID = 1L;

	final JTextField nameField = new JTextField(20);
	final JTextField hostField = new JTextField(20);
	final JSpinner portField = new JSpinner(new SpinnerNumberModel(22, 1, 65535, 1));
	final JTextField userField = new JTextField(20);
	final JButton okButton = new JButton("");

	/** The server to edit, or none for a new one. */
	ConnectionEditDialog(ResultsPanel owner, ServerConfig config, boolean modal) {
		super(SwingUtilities.getWindowAncestor(owner));
		setModal(modal);
		ServerConfig server = config != null ? config : new ServerConfig();
		nameField.setText(server.getName());
		hostField.setText(server.getHost());
		portField.setValue(server.getPort());
		userField.setText(server.getUser());
		okButton.setName("ok");
		okButton.addActionListener(e -> {
			server.setName(nameField.getText().trim());
			server.setHost(hostField.getText().trim());
			server.setPort((Integer) portField.getValue());
			server.setUser(userField.getText().trim());
			if (config == null) {
				AppContext.getInstance().getResultStore().getEntries().add(server);
			}
			AppContext.getInstance().saveSettings();
			dispose();
			owner.refreshTable();
			owner.selectName(server.getName());
		});
		setLayout(new GridLayout(0, 1, 4, 4));
		add(nameField);
		add(hostField);
		add(portField);
		add(userField);
		add(okButton);
		pack();
		setLocationRelativeTo(owner);
		setVisible(true);
	}
}
