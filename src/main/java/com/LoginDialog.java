/*
 * Builds a login option dialog: a greyed-out server and port row filled from the proxy settings,
 * then username and password rows, with a remember checkbox placed as the dialog's message. Layout
 * constraints, client-property keys and localization keys are looked up in a string table that the
 * static block builds once, when the class loads. Commit and cancel keys on the panel go to
 * listener objects that receive this dialog and the controller. Callers read the entered values
 * back through the getters.
 */
package com;

import com.dialog.OptionDialog;

import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import guard.GuardException;

class LoginDialog extends OptionDialog {
    private final TextInputField usernameField;
    private final PasswordField passwordField;
    private final ToggleButtonBase rememberBox;
    /**
     * Kept so the commit, cancel and focus listeners built in the constructor can be handed the
     * same controller.
     */
    final LocaleTracker controller;
    private static final String[] strings;

    // decodes the string table, read from two encoded parts
    static {
        String[] strs = new String[14];
        // Pre-filled so any slot the decoder never writes still holds a non-null string.
        java.util.Arrays.fill(strs, "");
        int idx = 0;
        String encoded = "";
        int enc_length = encoded.length();
        char key = 3;
        int i = -1;
        int i2 = 64;
        int mode = -1;
        while (true) {
            int k = i + 1;
            String chunk = encoded.substring(i + 1, Math.min(k + key, encoded.length()));
            char[] charArray = chunk.toCharArray();
            int array_length = charArray.length;
            int k2 = 0;
            while (array_length > k2) {
                int c = charArray[k2] ^ i2;
                switch (k2 % 7) {
                    case 0 -> c ^= 20;
                    case 1 -> c ^= 10;
                    case 2 -> c ^= 91;
                    case 3 -> c ^= 48;
                    case 4 -> c ^= 52;
                    case 5 -> c ^= 32;
                    default -> c ^= 85;
                };
                charArray[k2] = (char) c;
                k2 += 1;
            }
            String decoded = new String(charArray).intern();
            strs[idx++] = decoded;
            i = k + key;
            if (i < enc_length) {
                key = encoded.charAt(i);
                continue;
            }
            // mode is -1 while reading the first part and 0 while reading the second, so this
            // branch only exits after both parts.
            if (mode == 0) {
                strings = strs;
                break;
            }
            encoded = "";
            enc_length = encoded.length();
            key = 23;
            i = -1;
            i2 = 118;
            mode = 0;
        }
    }

    public LoginDialog(LocaleTracker controller, ProxySettings proxySettings) {
        // The title text comes from Messages using table entry 8; the other arguments go to
        // OptionDialog as they stand.
        super(MouseUtils.getActiveWindow(), null, null, Messages.getText(strings[8]), 2, -1);
        this.controller = controller;
        JPanel panel = new JPanel();
        panel.setOpaque(false);
        String latestUser = LocaleTracker.getSavedUser();
        // Two columns (preferred-width labels, filling fields) and four preferred-height rows; the
        // string passed with each panel.add is that component's cell constraint in this grid.
        TableLayout layout = new TableLayout(new double[][]{
                {TableLayout.PREFERRED, TableLayout.FILL},
                {TableLayout.PREFERRED, TableLayout.PREFERRED, TableLayout.PREFERRED, TableLayout.PREFERRED}});
        layout.setHGap(4);
        layout.setVGap(4);
        panel.setLayout(layout);
        // The server row is for display only: its label and fields are disabled, and it shows the
        // host and port taken from proxySettings.
        BaseLabel serverLabel = new BaseLabel();
        serverLabel.setLocalizedText(strings[2], new Object[0]);
        serverLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        serverLabel.setEnabled(false);
        panel.add(serverLabel, strings[5]);
        TextInputField serverField = new TextInputField(proxySettings.getHost(), 10);
        serverField.setEnabled(false);
        serverField.putClientProperty(strings[1], true);
        BaseLabel portLabel = new BaseLabel();
        portLabel.setLocalizedText(strings[4], new Object[0]);
        portLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        portLabel.setEnabled(false);
        TextInputField portField = new TextInputField(proxySettings.getPort());
        portField.setEnabled(false);
        // The server field, port label and port field share a single grid cell through one
        // ButtonBar.
        panel.add(new ButtonBar(2, new Component[]{serverField, portLabel, portField}), strings[11]);
        panel.add(new SpacerComponent(0), strings[9]);
        BaseLabel usernameLabel = new BaseLabel();
        usernameLabel.setLocalizedText(strings[12], new Object[0]);
        usernameLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        panel.add(usernameLabel, strings[3]);
        this.usernameField = new TextInputField(12);
        // The ancestor listener is built with this dialog and the controller; getUsernameField
        // below exposes the private field to such package classes.
        this.usernameField.addAncestorListener(new FocusOnAddAncestorListener(this, controller));
        panel.add(this.usernameField, strings[0]);
        BaseLabel passwordLabel = new BaseLabel();
        passwordLabel.setLocalizedText(strings[13], new Object[0]);
        passwordLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        panel.add(passwordLabel, strings[10]);
        this.passwordField = new PasswordField(12);
        panel.add(this.passwordField, strings[6]);
        // Both bindings sit on the panel itself, so the commit and cancel keys work from any of
        // its fields.
        EventBinder.bind(panel, panel, KeyBindings.COMMIT_EDIT, new ActionKeyListener(this, controller));
        EventBinder.bind(panel, panel, KeyBindings.CANCEL_EDIT, new KeyEventAdapter(this, controller));
        MouseUtils.prepareComponents(new Component[]{serverField, this.usernameField, this.passwordField});
        setContent(panel);
        this.rememberBox = new ToggleButtonBase(strings[7]);
        // The checkbox is tied through bindSetting to ProxyConfig.prefNode and
        // ProxyConfig.userKey, with Boolean.TRUE as the default argument.
        this.rememberBox.bindSetting(ProxyConfig.prefNode, ProxyConfig.userKey, Boolean.TRUE);
        // Passing the checkbox as the message places it outside the grid panel that setContent
        // installed.
        setMessage((Object) this.rememberBox);
        if (latestUser != null) {
            int counter = GuardException.getCount();
            counter++;
            GuardException.setCounter(counter);
        }
    }

    public String getUsername() {
        return this.usernameField.getText();
    }

    /**
     * Returns the field's char array as is, not a String.
     */
    public char[] getPassword() {
        return this.passwordField.getPassword();
    }

    public boolean isRememberChecked() {
        return this.rememberBox.isSelected();
    }

    @Override
    protected ImageIcon getIcon(int i) {
        return LocaleTracker.icon;
    }

    /**
     * Static package-level accessor that lets other classes in this package reach the private
     * username field.
     */
    static TextInputField getUsernameField(LoginDialog loginDialog) {
        return loginDialog.usernameField;
    }
}
