package unnamed;

import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The account dialog, which the sign-in window calls back: it shows the account signed in, and its
 * sign-out button brings the sign-in window back.
 */
public class AccountDialog2 extends JDialog {
	private static final long serialVersionUID = 1L;
	final LoginFrame login;
	final JLabel accountLabel = new JLabel();
	final JButton signOutButton = new JButton("");
	private String account;

	public AccountDialog2(LoginFrame login) {
		super(login.getOwner());
		this.login = login;
		JPanel content = new JPanel(new GridLayout(0, 1, 4, 4));
		content.add(accountLabel);
		content.add(signOutButton);
		setContentPane(content);
		signOutButton.addActionListener(e -> signOut());
		pack();
	}

	/** The account that the sign-in window signed in (its name, as the server gave it). */
	public void signedIn(String account) {
		this.account = account;
		accountLabel.setText(account);
		pack();
		AppContext.getInstance().getConnector().start();
	}

	/** The account signed in, or null. */
	public String getAccount() {
		return account;
	}

	void signOut() {
		account = null;
		accountLabel.setText("");
		setVisible(false);
		login.setLocationRelativeTo(getOwner());
		login.setVisible(true);
	}
}
