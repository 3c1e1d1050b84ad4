package unnamed;

import javax.swing.JLabel;
import javax.swing.JTextField;

/** The first page of a saved session's window: its name and its title. A session needs a name. */
public class ConnectionSettingsPanel extends SettingsPanel {
	private static final long serialVersionUID = 1L;

	final JTextField nameField = new JTextField(20);
	final JTextField titleField = new JTextField(20);

	public ConnectionSettingsPanel() {
		nameField.setName("sessionName");
		titleField.setName("sessionTitle");
		add(new JLabel(""));
		add(nameField, "wrap");
		add(new JLabel(""));
		add(titleField, "wrap");
	}

	@Override
	public void load(ProfileSettings2 settings) {
		nameField.setText(settings.getName());
		titleField.setText(settings.getTitle());
	}

	@Override
	public void save(ProfileSettings2 settings) {
		settings.setName(nameField.getText().trim());
		settings.setTitle(titleField.getText().trim());
	}

	@Override
	public ItemHolder createState() {
		ItemHolder state = new ItemHolder();
		state.setSource(this);
		state.setVisible(true);
		return state;
	}

	/** Whether what the page shows may be kept: the session has a name. */
	public boolean isValidInput() {
		return !nameField.getText().isBlank();
	}
}
