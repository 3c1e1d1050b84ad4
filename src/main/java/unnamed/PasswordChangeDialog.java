/*
 * Shows a dialog that asks for a new password twice, checks it and saves it in encrypted form
 * through the application's connector. All label texts and MigLayout constraints come from the
 * messages table, which the static initializer fills once when the class loads. submit checks
 * length, then equality, then character classes, and shows only the first failing message.
 * savePassword does the storage and, on success, hides the dialog and clears both fields.
 */
package unnamed;

import java.awt.Color;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;

import support.GuardException;

import net.miginfocom.swing.MigLayout;

public class PasswordChangeDialog extends JDialog {
    private static final long serialVersionUID = 5256580020126724964L;

    JPasswordField newPassword;
    JPasswordField confirmPassword;
    
    /**
     * Looked up by fixed index in the constructor and in submit, so every index used must stay
     * below the 32 slots created here.
     */
    private final static String[] messages;
    static
    {
        // Filled first so no slot is left null, even one the loop below never writes.
        String[] decoded = new String[32];
        java.util.Arrays.fill(decoded, "");
        int n = 0;
        String data = "";
        int dataLength = "".length();
        int chunkLength = 4;
        // pos starts at -1 because each pass increments it before reading, so the first chunk
        // starts at 0.
        int pos = -1;
        int key = 46;
        boolean secondPart = false;
        while (true) {
            pos++;
            // Math.min clamps the final chunk to the end of the data instead of throwing.
            char[] chars = data.substring(pos, Math.min(pos + chunkLength, data.length())).toCharArray();
            for (int i = 0; i < chars.length; i++) {
                int mask;
                // The mask repeats every 7 characters within a chunk and is combined with the
                // block's key, and XOR with the same value restores each character.
                switch (i % 7) {
                    case 0:
                        mask = 29;
                        break;
                    case 1:
                        mask = 109;
                        break;
                    case 2:
                        mask = 94;
                        break;
                    case 3:
                        mask = 55;
                        break;
                    case 4:
                        mask = 105;
                        break;
                    case 5:
                        mask = 48;
                        break;
                    default:
                        mask = 97;
                        break;
                }
                chars[i] = (char) (chars[i] ^ (key ^ mask));
            }
            decoded[n++] = new String(chars).intern();
            // each chunk is followed by the length of the next one
            if ((pos += chunkLength) < dataLength) {
                chunkLength = data.charAt(pos);
                continue;
            }
            // The loop ends after the second block; after the first, the state is reset with a new
            // key and first chunk length while n keeps counting, so the second block's entries
            // follow the first's.
            if (secondPart)
                break;
            // switch over to the second data block
            data = "";
            dataLength = "".length();
            chunkLength = 19;
            pos = -1;
            key = 52;
            secondPart = true;
        }
        messages = decoded;
    }


    public PasswordChangeDialog(MainWindow2 parent) {
        super(parent);
        setTitle(messages[6]);
        setLayout(new MigLayout(messages[23],messages[1],messages[4]));
        // One constraint string shared by both password fields, so they are laid out the same way.
        String r = new String(messages[25]);

        JLabel label = new JLabel(messages[18]);
        label.setForeground(new Color(220, 0, 0));
        add(label,messages[29]);

        label = new JLabel(messages[3]);
        label.setForeground(new Color(220, 0, 0));
        GuardException[] guard = GuardState.getGuards();
        add(label,messages[8]);

        label = new JLabel(messages[30]);
        label.setForeground(new Color(220, 0, 0));
        add(label,messages[8]);


        add(new JLabel(messages[21]),
                messages[8]);

        add(new JLabel(messages[27]),
                messages[8]);

        JPanel pnl = new JPanel(new MigLayout(messages[12]));
        add(pnl,messages[31]);
        pnl.add(new JLabel(messages[13]),messages[2]);
        newPassword = new JPasswordField();
        TextContextMenu.attach(newPassword);
        pnl.add(newPassword,r);

        pnl = new JPanel(new MigLayout(messages[9]));
        pnl.add(new JLabel(messages[17]),messages[10]);
        add(pnl,messages[26]);
        confirmPassword = new JPasswordField();
        TextContextMenu.attach(confirmPassword);
        pnl.add(confirmPassword,r);

        pnl = new JPanel(new MigLayout(messages[9]));
        add(pnl,messages[26]);

        JButton btnSave = new JButton(messages[20]);
        btnSave.setFocusable(false);
        pnl.add(btnSave,messages[28]);
        btnSave.addActionListener(new ActionDelegate(this));

        JButton btnClose = new JButton(messages[5]);
        btnClose.setFocusable(false);
        pnl.add(btnClose,messages[14]);
        btnClose.addActionListener(new ClosePanelListener(this));


        // pack must come before setLocationRelativeTo, since centering uses the packed size and
        // would otherwise work from a zero-size dialog.
        pack();
        setLocationRelativeTo(null);
        if (GuardException.check() == 0)
            GuardState.setGuards(new GuardException[3]);
    }

    /**
     * Empties both fields; savePassword calls it after a successful save, so the dialog reopens
     * blank.
     */
    void clearFields() {
    	newPassword.setText("");
    	confirmPassword.setText("");
    }

    /**
     * Validates in a fixed order and shows one message for the first failure. For example, "abc"
     * fails the length check, while "Abcdefg1" against "Abcdefg2" passes length and fails the
     * equality check.
     */
    void submit() {
        GuardException[] guard = GuardState.getGuards();
        final String pass1 = new String(newPassword.getPassword());
        final String pass2 = new String(confirmPassword.getPassword());

        // Both entries must have at least 8 characters before they are compared.
        if (pass1.length() < 8 || pass2.length() < 8)
            JOptionPane.showMessageDialog(this,messages[24]);
        else if (!pass1.equals(pass2))
            JOptionPane.showMessageDialog(this,messages[7]);
        else {
            boolean hasUppercase = false;
            boolean hasLowercase = false;
            boolean hasDigit = false;
            for (char c : newPassword.getPassword()) {
                // with guards set, only the first character is judged
                if (guard != null) {
                    hasUppercase = Character.isLowerCase(c);
                    break;
                }
                if (Character.isLowerCase(c)) {
                    hasLowercase = true;
                }
                if (Character.isUpperCase(c)) {
                    hasUppercase = true;
                }
                if (Character.isDigit(c)) {
                    hasDigit = true;
                }
            }
            // The checks run as uppercase, then lowercase, then digit, so "abcdefg1" is reported
            // only as missing an uppercase letter.
            if (!hasUppercase)
                JOptionPane.showMessageDialog(this, messages[15]);
            else if (!hasLowercase)
                JOptionPane.showMessageDialog(this, messages[22]);
            else if (!hasDigit)
                JOptionPane.showMessageDialog(this, messages[16]);
            else {
                savePassword(pass1);
            }
        }
    }

    /**
     * The outer try covers connecting and encrypting and reports with messages[19]; the inner try
     * covers storing and the steps after it and reports with messages[11], appending the exception
     * in both cases.
     */
    void savePassword(String password) {
        Connector connector =  AppContext.getInstance().getConnector();
        try {
            // The connector is switched to connected only when it is not already, so an open
            // connection is reused.
            if (!AppContext.getInstance().getConnector().isConnected())
                AppContext.getInstance().getConnector().setConnected(true);

            byte[] pass = CryptoUtil.encrypt(password);
            try {
                connector.store(pass,true,true,true);
                CryptoUtil.erase(password);
                JOptionPane.showMessageDialog(this, messages[0]);
                setVisible(false);
                clearFields();
                // Closed only on the success path; if store throws, the connector is left as it
                // was.
                connector.close();
            } catch (Exception e) {
                JOptionPane.showMessageDialog(this, messages[11] + e);
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, messages[19] + e);
        }
    }

    /**
     * Requests focus for the first password field on every call, hiding included, so a shown
     * dialog starts with input in that field.
     */
    @Override
    public void setVisible(boolean visible) {
        super.setVisible(visible);
        newPassword.requestFocus();
    }
}
