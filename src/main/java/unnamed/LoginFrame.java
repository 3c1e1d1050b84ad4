package unnamed;

import java.awt.GridLayout;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * The client's sign-in window, which its start makes: a user name and a password, sent to the
 * account server ({@code Config4.accountServer}); the account that it signs in goes to its callback,
 * the account dialog. Its texts are blank, as the program's are (its fields come in that order).
 */
public class LoginFrame extends JDialog {
	private static final long serialVersionUID = 1L;
	final JTextField userField = new JTextField(20);
	final JPasswordField passwordField = new JPasswordField(20);
	final JButton signInButton = new JButton("");
	/** The server's answer to a sign-in it refused, or why it could not be asked. */
	final JLabel messageLabel = new JLabel();
	AccountDialog2 callback;

	public LoginFrame(Window owner) {
		super(owner);
		JPanel form = new JPanel(new GridLayout(0, 1, 4, 4));
		form.add(userField);
		form.add(passwordField);
		form.add(signInButton);
		form.add(messageLabel);
		setContentPane(form);
		signInButton.addActionListener(e -> signIn());
		getRootPane().setDefaultButton(signInButton);
		addWindowListener(new FocusOnOpenListener(this, form));
		pack();
	}

	/** The account dialog, which hears of the account signed in. */
	public void setCallback(AccountDialog2 callback) {
		this.callback = callback;
	}

	/** Asks the account server in the background; an account signed in closes the window. */
	void signIn() {
		String user = userField.getText().trim();
		String password = new String(passwordField.getPassword());
		signInButton.setEnabled(false);
		AppContext.backgroundExecutor.submit(() -> {
			Helpers.Answer answer = Helpers.postForm(Config4.accountServer + "/login", "user", user, "password", password);
			SwingUtilities.invokeLater(() -> {
				signInButton.setEnabled(true);
				if (answer.ok()) {
					messageLabel.setText("");
					passwordField.setText("");
					setVisible(false);
					callback.signedIn(answer.text());
				} else {
					messageLabel.setText(answer.text());
					pack();
				}
			});
		});
	}
}
