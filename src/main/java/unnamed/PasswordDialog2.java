/*
 * Asks for a password in a dialog with a label, a password field that has a text context menu, and
 * two unfocusable buttons wired to TriggerListener and CloseDialogAction. submit passes non-empty
 * input to CryptoUtil, reloads the profiles, confirms, then hides the dialog and clears the field.
 * Any exception is shown as a message and leaves the dialog open with the text still in place. All
 * visible text and layout constraints come from a sixteen-entry table built at class load from two
 * blocks.
 */
package unnamed;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;

import net.miginfocom.swing.MigLayout;

public class PasswordDialog2 extends JDialog {

    private static final long serialVersionUID = 5256580020126724964L;
    private static final String[] strings;
    
    JPasswordField passwordField;
    
    public PasswordDialog2(MainWindow2 w) {
        super(w);
        
        setTitle(strings[15]);
        
        setLayout(new MigLayout(strings[5],strings[11],strings[6]));
        
        String c = new String(strings[3]);
        
        // h is reused: first for the input row, then for the button row.
        JPanel h = new JPanel(new MigLayout(strings[7]));
        add(h,strings[0]);
        
        JLabel lbl = new JLabel(strings[9]); h.add(lbl,strings[4]);
        
        passwordField = new JPasswordField();
        TextContextMenu.attach(passwordField);
        h.add(passwordField,c);
        
        h = new JPanel(new MigLayout(strings[8]));
        add(h,strings[1]);
        
        JButton button = new JButton(strings[2]);
        // Neither button takes focus, so the caret stays in the password field.
        button.setFocusable(false);
        h.add(button,strings[12]);
        
        button.addActionListener(new TriggerListener(this));
        
        button = new JButton(strings[14]);
        button.setFocusable(false);
        h.add(button,strings[10]);
        
        button.addActionListener(new CloseDialogAction(this));
        
        pack();
        
        setLocationRelativeTo(null); 
    }
    
    void clearPassword() {
        passwordField.setText("");
    }
    
    void submit() {
        String password = new String(passwordField.getPassword());
        // Empty input returns with no message and no change.
        if(password.length() == 0) return;

        try {
            CryptoUtil.setPassword(password);
            // Profiles are reloaded only after the new password is set; if either call throws, the
            // catch shows the exception's toString.
            AppContext.getInstance().getProfiles().reload();

            JOptionPane.showMessageDialog(this,strings[13]);

            // The dialog is hidden and the field cleared only after the confirmation box is
            // closed.
            setVisible(false);
            clearPassword();
        }
        catch(Exception e) {
            JOptionPane.showMessageDialog(this,e+"");
        }
    }
    
    static {
        // All sixteen slots start as empty strings, so none is left null.
        final String[] decodedStrings = new String[16];
        java.util.Arrays.fill(decodedStrings, "");
        int i = 0;
        String value = "";
        int length = "".length();

        int count = 17;
        int key = 83;
        boolean secondPart = false;

        int h = -1;
        // Decodes two blocks into one array: first with key 83 and a first length of 17, then with
        // key 18 and a first length of 2. Entries from the second block follow those of the first,
        // because i is never reset.
        while (true) {
            h++;
            // decode the next 'count' characters
            char[] chars = value.substring(h, Math.min(h + count, value.length())).toCharArray();
            for (int idx=0,m=chars.length;idx<m;++idx) {
                switch(idx%7) {
                case 0:
                    chars[idx] = (char)(chars[idx]^(key^66)); break;
                case 1:
                    chars[idx] = (char)(chars[idx]^(key^71)); break;
                case 2:
                    chars[idx] = (char)(chars[idx]^(key^65)); break;
                case 3:
                    chars[idx] = (char)(chars[idx]^(key^33)); break;
                case 4:
                    chars[idx] = (char)(chars[idx]^(key^45)); break;
                case 5:
                    chars[idx] = (char)(chars[idx]^(key^109)); break;
                default:
                    chars[idx] = (char)(chars[idx]^(key^86)); break;
                }
            }
            decodedStrings[i++] = new String(chars).intern();
            h += count;

            // the character after a string gives the length of the next one
            if(h < length) {
                // continue stays in the current block while another length character remains.
                count = value.charAt(h);
                continue;
            }

            // Reached when the current block is used up: the first time, the lines below switch to
            // the second block; the second time, the loop ends.
            if(secondPart) break;

            // the remaining strings come from a second block with another key
            secondPart = true;
            value = "";
            length = "".length();
            count = 2;
            key = 18;
            // Set to -1 so that the h++ at the top of the loop starts the new block at index 0.
            h = -1;
        }
        strings = decodedStrings;
    }
}
