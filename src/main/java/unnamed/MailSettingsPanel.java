package unnamed;

import com.ActionButton;
import com.sun.mail.imap.IMAPStore;

import java.awt.Color;
import java.awt.Cursor;
import java.util.Properties;

import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

import support.GuardException;

import net.miginfocom.swing.MigLayout;

public class MailSettingsPanel extends SettingsPanel {

	private static final long serialVersionUID = 3181262491673119754L;

	JTextField serverField;

	JTextField usernameField;

	JTextField portField;

	JTextField emailField;

	JTextField timeoutField;

	JPasswordField passwordField;

	JCheckBox rememberPasswordBox;

	MainFrame4 settings;

	JButton sendTestButton;

	private static final String[] STRINGS;

	// Decodes the string table used by this panel.
	static {
		String[] table = new String[53];
		java.util.Arrays.fill(table, "");
		int count = 0;
		String encoded = "";
		int encodedLength = "".length();
		char partLength = '\u000e';
		int pos = -1;
		outer: while (true) {
			int seed = 79;
			pos++;
			String part = encoded.substring(pos, Math.min(pos + partLength, encoded.length()));
			int block = -1;
			while (true) {
				char[] chars = part.toCharArray();
				int index = 0;
				while (index < chars.length) {
					int key;
					switch (index % 7) {
					case 0:
						key = 80;
						break;
					case 1:
						key = 98;
						break;
					case 2:
						key = 121;
						break;
					case 3:
						key = 99;
						break;
					case 4:
						key = 6;
						break;
					case 5:
						key = 90;
						break;
					default:
						key = 42;
						break;
					}
					chars[index] = (char) (chars[index] ^ (seed ^ key));
					index++;
				}
				String decoded = new String(chars).intern();
				table[count++] = decoded;
				if (block == 0) {
					if ((pos += partLength) < encodedLength) {
						partLength = encoded.charAt(pos);
					} else {
						break outer;
					}
				} else {
					if ((pos += partLength) < encodedLength) {
						partLength = encoded.charAt(pos);
						continue outer;
					}
					encoded = "";
					encodedLength = "".length();
					partLength = '\u0004';
					pos = -1;
				}
				seed = 3;
				pos++;
				part = encoded.substring(pos, Math.min(pos + partLength, encoded.length()));
				block = 0;
			}
		}
		STRINGS = table;
	}

	public MailSettingsPanel(MainFrame4 settings) {
		this.settings = settings;
		GuardException[] guards = LogPanel2.getGuards();
		setLayout(new MigLayout("", STRINGS[50], ""));

		String titleLabel = STRINGS[15];

		setBorder(BorderFactory.createTitledBorder(titleLabel));

		Profile profile = AppContext.getInstance().getProfile();

		String leftX = new String(STRINGS[2]);

		String rightX = new String(STRINGS[33]);

		JPanel hostPanel = new JPanel(new MigLayout(STRINGS[27]));

		JLabel labelServer = new JLabel(STRINGS[5]);
		hostPanel.add(labelServer, leftX);

		serverField = new JTextField();
		TextContextMenu.attach(serverField);
		hostPanel.add(serverField, rightX);

		add(hostPanel, STRINGS[10]);

		JPanel passwordPanel = new JPanel(new MigLayout(STRINGS[43]));

		JLabel label9 = new JLabel(STRINGS[46]);
		passwordPanel.add(label9, leftX);

		passwordField = new JPasswordField();
		TextContextMenu.attach(passwordField);
		passwordPanel.add(passwordField, rightX);

		add(passwordPanel, STRINGS[47]);

		JPanel usernamePanel = new JPanel(new MigLayout(STRINGS[43]));

		JLabel label10 = new JLabel(STRINGS[12]);
		usernamePanel.add(label10, leftX);

		usernameField = new JTextField();
		TextContextMenu.attach(usernameField);
		usernamePanel.add(usernameField, rightX);

		add(usernamePanel, STRINGS[47]);

		JPanel portPanel = new JPanel(new MigLayout(STRINGS[43]));

		JLabel portLabel = new JLabel(STRINGS[17]);
		portPanel.add(portLabel, leftX);

		portField = new JTextField();
		TextContextMenu.attach(portField);
		portPanel.add(portField, rightX);

		add(portPanel, STRINGS[47]);

		JPanel senderPanel = new JPanel(new MigLayout(STRINGS[43]));

		JLabel label1 = new JLabel(STRINGS[4]);
		senderPanel.add(label1, leftX);

		emailField = new JTextField();
		TextContextMenu.attach(emailField);
		senderPanel.add(emailField, rightX);

		add(senderPanel, STRINGS[47]);

		JPanel senderPanel2 = new JPanel(new MigLayout(STRINGS[43]));

		JLabel label3 = new JLabel(STRINGS[45]);
		senderPanel2.add(label3, leftX);

		timeoutField = new JTextField();
		TextContextMenu.attach(timeoutField);
		senderPanel2.add(timeoutField, rightX);

		add(senderPanel2, STRINGS[47]);

		JPanel rememberPasswordPanel = new JPanel(new MigLayout(STRINGS[43]));

		JLabel label0 = new JLabel("");
		rememberPasswordPanel.add(label0, leftX);

		rememberPasswordBox = new JCheckBox(STRINGS[36],
				profile.isEnabled());
		rememberPasswordBox.setEnabled(false);

		JLabel labelOff1 = new JLabel(STRINGS[38]);

		rememberPasswordPanel.add(labelOff1);

		add(rememberPasswordPanel, STRINGS[47]);

		JCheckBox emailVisibleCheckBox = new JCheckBox(STRINGS[44],
				AppContext.getInstance().getProfile().isVisible());
		add(emailVisibleCheckBox, STRINGS[13]);
		emailVisibleCheckBox
				.addActionListener(new SettingToggleListener(this,
						emailVisibleCheckBox));

		JPanel emptyPanel = new JPanel();
		add(emptyPanel, STRINGS[29]);

		JPanel buttonsPanel = new JPanel(new MigLayout(STRINGS[43]));

		ActionButton passwordResetLink = new ActionButton(STRINGS[51]);
		passwordResetLink.setBorderInsets(0, 0, 0, 0);
		passwordResetLink.setUnderlined(true);

		passwordResetLink.setForeground(new Color(50, 70, 200));
		passwordResetLink.setHoverColor(new Color(30, 30, 200));
		passwordResetLink.setCursor(new Cursor(Cursor.HAND_CURSOR));
		if (Platform.isSupported()) {
			passwordPanel.add(passwordResetLink);
		}

		passwordResetLink.addActionListener(new OpenActionListener2(this));
		buttonsPanel.add(passwordResetLink);

		sendTestButton = new JButton(STRINGS[49]);
		buttonsPanel.add(sendTestButton, STRINGS[21]);
		sendTestButton.addActionListener(new ToolbarActionListener(this));

		JButton saveButton = new JButton(STRINGS[41]);
		buttonsPanel.add(saveButton, STRINGS[19]);
		add(buttonsPanel, STRINGS[32]);

		saveButton.addActionListener(new RunListener(this));

		loadSettings();

		if (guards != null) {
			int counter = GuardException.getCounter();
			counter++;
			GuardException.setCounter(counter);
		}
	}

	@Override
	public void load(ProfileSettings2 e) {
	}

	@Override
	public void save(ProfileSettings2 e) {
	}

	@Override
	public ItemHolder createState() {
		return null;
	}

	void sendTestEmail() {
		sendTestButton.setEnabled(false);
		try {
			saveSettings();
			LogPanel2 log = settings.getContentPanel();
			Profile profile = AppContext.getInstance().getProfile();
			Properties properties = System.getProperties();

			properties.setProperty(STRINGS[9], profile.getHost());
			properties.setProperty(STRINGS[0], profile.getPort()
					+ "");
			properties.put(STRINGS[52], 10000);
			properties.setProperty(STRINGS[16],
					STRINGS[11]);
			properties.setProperty(STRINGS[22],
					STRINGS[18]);
			properties.setProperty(STRINGS[34],
					STRINGS[30]);
			properties.setProperty(STRINGS[28],
					STRINGS[42]);

			String email2Check = profile.getLabel();

			properties.setProperty(STRINGS[1],
					email2Check);

			properties.put(STRINGS[23], profile
					.getLevel());
			properties.put(STRINGS[35], 10000);
			properties.put(STRINGS[37],
					STRINGS[30]);
			properties.put(STRINGS[25],
					STRINGS[26]);
			properties.setProperty(STRINGS[24],
					STRINGS[30]);

			final String username = profile.getName();
			final String password = profile.getDecodedName();

			Session session = Session.getInstance(properties);

			log.append(STRINGS[3]);
			try {
				IMAPStore store = (IMAPStore) session.getStore(STRINGS[6]);
				store.connect(username, password);
				store.close();
				log.append(STRINGS[20]);
			} catch (Exception e) {
				e.printStackTrace();
				log.append(STRINGS[40] + e);
				return;
			}

			log.append(STRINGS[31]);
			session = Session.getInstance(properties,
					new PasswordAuthenticator(this, username, password));
			MimeMessage message = new MimeMessage(session);
			try {
				message.setFrom(new InternetAddress(profile.getName()));
				String subject = STRINGS[14] + Highlighter.format(System.currentTimeMillis());
				message.setSubject(subject);
				message.setRecipient(Message.RecipientType.TO,
						new InternetAddress(profile.getName()));
				message.setText(STRINGS[7]);
				message.saveChanges();
				Transport.send(message);
				log.append(STRINGS[39]);
			} catch (MessagingException e) {
				e.printStackTrace();
				log.append(STRINGS[48] + e);
			}
		} finally {
			sendTestButton.setEnabled(true);
		}
	}

	void loadSettings() {
		Profile profile = AppContext.getInstance().getProfile();

		serverField.setText(profile.getName());
		passwordField.setText(profile.getPath());
		usernameField.setText(profile.getHost());

		if (profile.getPort() > 0) {
			portField.setText("" + profile.getPort());
		}

		emailField.setText(profile.getLabel());

		if (profile.getLevel() > 0) {
			timeoutField.setText(profile.getLevel() + "");
		}

		rememberPasswordBox.setSelected(profile.isEnabled());
	}

	void saveSettings() {
		restorePassword(passwordField, AppContext.getInstance().getProfile());

		Profile profile = AppContext.getInstance().getProfile();

		try {
			profile.setPort(Integer.parseInt(portField.getText()));
			profile.setLevel(Integer.parseInt(timeoutField.getText()));
		} catch (Exception e) {
			JOptionPane.showMessageDialog(this, STRINGS[8]);
		}

		profile.setName(serverField.getText().trim());
		profile.setPath(new String(passwordField.getPassword()));
		profile.setHost(usernameField.getText().trim());
		profile.setLabel(emailField.getText().trim());
		profile.setEnabled(rememberPasswordBox.isSelected());

		AppContext.getInstance().saveSettings();
		AppContext.getInstance().getRefresher().refresh();
	}

	// Encrypts the entered password in place when it differs from the stored one.
	public static void restorePassword(JPasswordField passwordField,
			Profile profile) {
		restorePassword(passwordField, profile != null ? profile.getPath() : "");
	}

	// Encrypts the entered password in place when it differs from the one stored (a saved session's too).
	static void restorePassword(JPasswordField passwordField, String savedPassway) {

		String password = new String(passwordField.getPassword());

		if (password.equals("")) {
			return;
		}

		if (!password.equals(savedPassway)) {
			String pass = "";
			try {
				pass = DesCrypto.encrypt(password);
			} catch (Exception e) {
				e.printStackTrace();
			}
			passwordField.setText(pass);
		}
	}

}
