package com;

import java.awt.Component;

import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

public class PasswordPrompt implements SettingsSource, FileDialogProvider {

	private String input = null;
	private String title = null;
	private static final String[] strings;

	static {
		// decodes the string table
		String[] strs = new String[3];
		java.util.Arrays.fill(strs, "");
		int idx = 0;
		String data = "";
		int dataLength = "".length();
		char width = '\u0007';
		int pos = -1;
		while (true) {
			pos++;
			char[] chars = data.substring(pos, Math.min(pos + width, data.length())).toCharArray();
			for (int x = 0; x < chars.length; x++) {
				int key;
				switch (x % 7) {
				case 0:
					key = 72;
					break;
				case 1:
					key = 23;
					break;
				case 2:
					key = 42;
					break;
				case 3:
					key = 119;
					break;
				case 4:
					key = 39;
					break;
				case 5:
					key = 48;
					break;
				default:
					key = 47;
					break;
				}
				chars[x] = (char) (chars[x] ^ (8 ^ key));
			}
			strs[idx++] = new String(chars).intern();
			if ((pos += width) >= dataLength) {
				break;
			}
			width = data.charAt(pos);
		}
		strings = strs;
	}

	private JTextField passwordField = new JPasswordField(20);

	@Override
	public String getValue() {
		return input;
	}

	@Override
	public String getName() {
		return title;
	}

	@Override
	public boolean isEnabled(String key) {
		Object[] options = new Object[2];
		options[0] = strings[1];
		options[1] = strings[2];
		return (JOptionPane.showOptionDialog(null, key, strings[0], JOptionPane.DEFAULT_OPTION,
				JOptionPane.WARNING_MESSAGE, null, options, options[0]) == JOptionPane.YES_OPTION);
	}

	@Override
	public boolean isPresent(String key) {
		int rc = JOptionPane.showConfirmDialog(null, new Object[]{passwordField}, key, JOptionPane.OK_CANCEL_OPTION);
		if (rc != JOptionPane.OK_OPTION)return false;
		input = passwordField.getText();
		return true;
	}

	@Override
	public boolean isValid(String name) {
		return true;
	}

	@Override
	public void setValue(String key) {
		JOptionPane.showMessageDialog(null, key);
	}

	@Override
	public String[] promptStrings(Component comp, String caption, String text, String ok, String[] prompts, boolean[] plainText) {
		return InputDialog.promptStrings(comp, caption, text, ok, prompts, plainText);
	}

}
