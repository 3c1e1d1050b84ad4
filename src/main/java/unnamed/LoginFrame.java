package unnamed;

import java.awt.GridLayout;
import java.awt.Window;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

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
			String answer;
			boolean signedIn = false;
			try {
				HttpURLConnection connection = (HttpURLConnection) new URL(Config4.accountServer + "/login").openConnection();
				connection.setDoOutput(true);
				try (OutputStream out = connection.getOutputStream()) {
					out.write(("user=" + URLEncoder.encode(user, StandardCharsets.UTF_8) + "&password="
							+ URLEncoder.encode(password, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8));
				}
				signedIn = connection.getResponseCode() == HttpURLConnection.HTTP_OK;
				InputStream in = signedIn ? connection.getInputStream() : connection.getErrorStream();
				answer = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
			} catch (IOException e) {
				answer = e.toString();
			}
			boolean done = signedIn;
			String text = answer;
			SwingUtilities.invokeLater(() -> {
				signInButton.setEnabled(true);
				if (done) {
					messageLabel.setText("");
					passwordField.setText("");
					setVisible(false);
					callback.signedIn(text);
				} else {
					messageLabel.setText(text);
					pack();
				}
			});
		});
	}
}
