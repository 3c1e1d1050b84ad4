/*
 * Supplies proxy credentials to the JDK's Authenticator by reusing credentials from the
 * ProxyConfig settings or by showing a LoginDialog and saving what was entered. The loginDialog
 * field marks a prompt in progress. Every return path yields null while savedUser is non-null.
 */
package com;

import java.net.Authenticator;
import java.net.PasswordAuthentication;

import javax.swing.ImageIcon;

public class LocaleTracker extends Authenticator {
  public static final ImageIcon icon;
  private LoginDialog loginDialog = null;
  private static String savedUser;

  @Override
  protected PasswordAuthentication getPasswordAuthentication() {
    return promptForCredentials();
  }

  private PasswordAuthentication promptForCredentials() {
    String saveUser = getSavedUser();
    final ProxySettings s = ProxyConfig.getSettings().clone();
    PasswordAuthentication pa;
    // A login dialog is already open
    if (loginDialog != null) {
      pa = null;
      if (saveUser == null) {
        return pa;
      }
    }
    if (s.isAuthEnabled()) {
      pa = toPasswordAuthentication(s);
      if (saveUser == null) {
        return pa;
      }
    }
    loginDialog = new LoginDialog(this, s);
    loginDialog.setVisible(true);

    // A result of 0 counts as acceptance: the entered user and password are enabled and stored,
    // with persistence set by the remember checkbox.
    if (loginDialog.getResult() == 0) {
      s.setAuthEnabled(true);
      s.setUser(loginDialog.getUsername());
      s.setPassword(new String(loginDialog.getPassword()));
      ProxyConfig.applySettingsAndStore(s, loginDialog.isRememberChecked());
      pa = toPasswordAuthentication(s);
      if (saveUser == null) {
        loginDialog = null;
        return pa;
      }
    }

    // Settings are read again so that a cancelled dialog still returns credentials already
    // configured, and loginDialog is cleared so a later request can prompt again.
    final ProxySettings settings = ProxyConfig.getSettings();
    if (settings.isAuthEnabled()) {
      pa = toPasswordAuthentication(settings);
      if (saveUser != null) {
        pa = null;
      }
    } else {
      pa = null;
    }
    loginDialog = null;
    return pa;
  }

  private PasswordAuthentication toPasswordAuthentication(ProxySettings s) {
    return new PasswordAuthentication(s.getUser(), s.getPassword().toCharArray());
  }
  public static void setSavedUser(String toSet){
    savedUser = toSet;
  }
  public static String getSavedUser(){
    return savedUser;
  }
  static {
    if(getSavedUser() != null){
      setSavedUser("");
    }
    // Decode the icon resource name
    char[] savedUserChar = "".toCharArray();
    int savedUserMask = 0x38;
    for(int i = 0,
            savedUserCharLength = savedUserChar.length;
        i < savedUserCharLength; i++) {
      // Each char is XORed with the mask and a seven-entry key cycled by i % 7, and the result
      // names the class-path resource loaded as the icon.
      savedUserChar[i] ^= savedUserMask ^
                      (i % 7 == 0 ? 0x7f : (i % 7 == 1? 0x5b : (i % 7 == 2? 0x16 : (i % 7 == 3? 0x56 : (i % 7 == 4? 0x24 : (i % 7 == 5? 0x32 : 0x57))))));
    }
    String savedUserString = new String(savedUserChar).intern();
    icon = new ImageIcon(LocaleTracker.class.getResource(savedUserString));
  }
}
