/*
 * Declares a dialog callback taking parallel prompt and plain-text-flag arrays and returning
 * strings.
 */
package com;

import java.awt.Component;

public interface FileDialogProvider {
    String[] promptStrings(Component parent, String dialogTitle, String approveButtonText, String approveIconPath, String[] prompts, boolean[] plainText);
}
