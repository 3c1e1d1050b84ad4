package unnamed;

import javax.swing.JCheckBox;

/**
 * A settings page with one check box: whether the client keeps the choices made
 * ({@link Preferences#setRemember}, {@link CheckBoxActionListener2}). Written from that listener.
 */
public class SettingsPanel2 extends javax.swing.JPanel {
	private static final long serialVersionUID = 1L;
	/** An obfuscator guard that the listener reads and resets. */
	private static String token;
	final JCheckBox rememberBox = new JCheckBox("", AppContext.getInstance().getPreferences().isRemember());

	public SettingsPanel2() {
		rememberBox.setName("remember");
		rememberBox.addActionListener(new CheckBoxActionListener2(this, rememberBox));
		add(rememberBox);
	}

	static String getToken() {
		return token;
	}

	static void setToken(String value) {
		token = value;
	}
}
