package unnamed;

import java.io.IOException;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;

import net.miginfocom.swing.MigLayout;

public class PasswordDialog extends JDialog {
  private static final long serialVersionUID = -5037742236190084316L;
  String password;
  ProfileSettings2 account;
  com.Session2 session;
  JPasswordField passwordField;
  JCheckBox rememberBox;
  private static final String[] labels;

  static {
    String[] decoded = new String[15];
    java.util.Arrays.fill(decoded, "");
    int count = 0;
    String source = "";
    int sourceLength = "".length();
    char chunkLength = '\u0005';
    int position = -1;
    int key = 14;
    boolean lastSource = false;
    while (true) {
      position++;
      char[] chars = source.substring(position, Math.min(position + chunkLength, source.length())).toCharArray();
      for (int index = 0; index < chars.length; index++) {
        int mask;
        switch (index % 7) {
          case 0:
            mask = 57;
            break;
          case 1:
            mask = 120;
            break;
          case 2:
            mask = 10;
            break;
          case 3:
            mask = 121;
            break;
          case 4:
            mask = 22;
            break;
          case 5:
            mask = 36;
            break;
          default:
            mask = 21;
            break;
        }
        chars[index] = (char) (chars[index] ^ (key ^ mask));
      }
      decoded[count++] = new String(chars).intern();
      if ((position += chunkLength) < sourceLength) {
        chunkLength = source.charAt(position);
        continue;
      }
      if (lastSource)
        break;
      source = "";
      sourceLength = "".length();
      chunkLength = '\u0002';
      position = -1;
      key = 14;
      lastSource = true;
    }
    labels = decoded;
  }

  public PasswordDialog(MainWindow2 parent, ProfileSettings2 account, com.Session2 session, int requestedOperation) {
    super(parent);
    int mode = BasePanel.getFlag();
    this.account = account;
    this.session = session;
    setTitle(labels[4]);
    JPanel contentPane = (JPanel) getContentPane();
    contentPane.setLayout(new MigLayout(labels[14], ""));
    if (requestedOperation > 0) {
      JLabel label = new JLabel();
      contentPane.add(label, labels[9]);
      String message = "";
      select: {
        if (requestedOperation == 51) {
          message = labels[2];
          if (mode == 0)
            break select;
        }
        if (requestedOperation == 53) {
          message = labels[1];
          if (mode == 0)
            break select;
        }
        if (requestedOperation == 60) {
          message = labels[6];
        }
      }
      label.setText(message);
    }
    contentPane.add(new JLabel(labels[0]), labels[3]);
    passwordField = Helpers.createPasswordField();
    bindEnterKey(passwordField);
    contentPane.add(passwordField, labels[5]);
    rememberBox = new JCheckBox(labels[10], false);
    bindEnterKey(rememberBox);
    contentPane.add(rememberBox, labels[12]);
    JPanel buttonPanel = new JPanel();
    buttonPanel.setLayout(new MigLayout(labels[8]));
    contentPane.add(buttonPanel, labels[7]);
    JButton okButton = new JButton(labels[13]);
    buttonPanel.add(okButton);
    okButton.addActionListener(new ClickListener(this));
    JButton cancelButton = new JButton(labels[11]);
    buttonPanel.add(cancelButton);
    cancelButton.addActionListener(new HideWindowListener(this));
    pack();
    setLocationRelativeTo(parent);
    setModal(true);
    setVisible(true);
  }

  void submit() {
    EntryEditPanel.encodePassword(passwordField, account);
    password = (new String(passwordField.getPassword())).trim();
    try {
      String token = DesCrypto.decrypt(password);
      session.setToken(token);
      account.setNote(password);
      if (rememberBox.isSelected()) {
        AppContext.getInstance().getProfiles().save(account);
      }
    } catch (IOException e) {
      e.printStackTrace();
    } catch (Exception e) {
      e.printStackTrace();
    }
    setVisible(false);
  }

  void bindEnterKey(JComponent component) {
    component.addKeyListener(new EnterKeyListener(this));
  }

  public String getPassword() {
    return password;
  }

  public void setPassword(String password) {
    this.password = password;
  }
}
