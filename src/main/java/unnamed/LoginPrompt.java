package unnamed;

import javax.swing.JOptionPane;
import javax.swing.JPasswordField;

import com.jcraft.jsch.UserInfo;

/**
 * What asks the user, over the file browser, for its session's password or passphrase and whether a
 * new host key is taken; the SSH core's own prompt is the question.
 */
public class LoginPrompt implements UserInfo {
	TransferManager context;
	private String secret;

	public void setContext(TransferManager context) {
		this.context = context;
	}

	private boolean ask(String message) {
		JPasswordField field = new JPasswordField(20);
		int answer = JOptionPane.showConfirmDialog(context == null ? null : context.getObserver(),
				new Object[] { message, field }, "", JOptionPane.OK_CANCEL_OPTION);
		secret = new String(field.getPassword());
		return answer == JOptionPane.OK_OPTION;
	}

	@Override
	public String getPassphrase() {
		return secret;
	}

	@Override
	public String getPassword() {
		return secret;
	}

	@Override
	public boolean promptPassword(String message) {
		return ask(message);
	}

	@Override
	public boolean promptPassphrase(String message) {
		return ask(message);
	}

	@Override
	public boolean promptYesNo(String message) {
		return JOptionPane.showConfirmDialog(context == null ? null : context.getObserver(), message, "",
				JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION;
	}

	@Override
	public void showMessage(String message) {
		JOptionPane.showMessageDialog(context == null ? null : context.getObserver(), message);
	}
}
