/*
 * Builds a panel with a header label and one labelled text or password row per prompt. It opens
 * the panel as a modal OK/Cancel question dialog on the parent's root window. On OK it returns the
 * entered texts in prompt order, otherwise null, and the outcome is also left in the static
 * confirmed flag. When AbstractTerminalSession.getPollFlag() is 0, only the first prompt's label
 * is added and no focus task is scheduled. An OK in that state returns an array of nulls.
 */
package com;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.concurrent.TimeUnit;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import support.GuardException;
import unnamed.AppContext;

/**
 * InputDialog
 * <div>
 * Shows a confirmation dialog that collects one or more inputs. Each prompt
 * gets a label and either a plain text field or a password field.
 * </div>
 * <div>
 * Focus is handed to the first field through {@link FocusFirstFieldTask},
 * scheduled 200 ms after the panel has been built.
 * </div>
 */
public class InputDialog {
    
    private static final String separator;
    /**
     * Shared by all calls, so it reflects only the most recent dialog.
     */
    static boolean confirmed = false;
    
    /**
     * plainText must have at least as many entries as prompts. Cancel and closing the window both
     * give null, because only OK_OPTION counts as confirmed.
     */
    public static String[] promptStrings(Component parent, String caption, String param, String label, String prompts[], boolean plainText[]) {
        
        // One constraints object is reused; GridBagLayout copies it on each add, so later changes
        // affect only later cells.
        GridBagConstraints gbc = new GridBagConstraints(
            0, 0, 1, 1, 1.0, 1.0,
            GridBagConstraints.NORTHWEST,
            GridBagConstraints.NONE,
            new Insets(0, 0, 0, 0),
            0, 0
        );
        Container panel = new JPanel();
        int pollFlag = AbstractTerminalSession.getPollFlag();
        int index = 0;
        
        panel.setLayout(new GridBagLayout());
        gbc.weightx = 1;
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.gridx = 0;
        
        // header label above the input rows
        panel.add(new JLabel(label), gbc);
        // The header sits in row 0 and prompt i goes to row i + 1, so the third prompt lands in
        // row 3.
        gbc.gridy++;
        gbc.gridwidth = GridBagConstraints.RELATIVE;
        
        JTextField[] textFields = new JTextField[prompts.length];
        boolean focusFirst = true;
        while(index < prompts.length) {
            
            gbc.fill = GridBagConstraints.NONE;
            gbc.gridx = 0;
            gbc.weightx = 1;
            panel.add(new JLabel(prompts[index]), gbc);
            gbc.gridx = 1;
            gbc.fill = GridBagConstraints.HORIZONTAL;
            gbc.weighty = 1;
            
            if(pollFlag == 0) {
                // no input fields and no focus task in this state
                focusFirst = false;
                break;
            }
            
            if(plainText[index])
                textFields[index] = new JTextField(20);
            else
                textFields[index] = new JPasswordField(20);
            
            panel.add(textFields[index], gbc);
            gbc.gridy++;
            index++;
        }
        // Scheduled before the dialog opens, because showConfirmDialog blocks until the user
        // closes it.
        if(focusFirst)
            AppContext.scheduler.schedule(new FocusFirstFieldTask(textFields), 200, TimeUnit.MILLISECONDS);
        
        Component stage = SwingUtilities.getRoot(parent);
        try {
            confirmed = JOptionPane.showConfirmDialog(stage, panel, caption + separator + param,
                    JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE) == JOptionPane.OK_OPTION;
        } catch (GuardException ex) {
            throw unwrap(ex);
        }
        if(confirmed) {
            String[] values = new String[prompts.length];
            for(int i = 0; i < prompts.length; i++) {
                try {
                    // In the pollFlag 0 case no fields exist, so the array, still all null, is
                    // returned at once.
                    if(pollFlag == 0) return values;
                    values[i] = textFields[i].getText();
                } catch (GuardException ex) {
                    throw unwrap(ex);
                }
            }
            return values;
        }
        return null;
    }

    /**
     * Returns its argument unchanged, so callers rethrow the same exception.
     */
    private static GuardException unwrap(GuardException ex) {
        return ex;
    }
    
    static {
        char[] chars = "".toCharArray();
        int i = 0, n = chars.length;
        while(n > i) {
            chars[i] ^= 92 ^ (
                (i % 7 == 0)? 17 :
                (i % 7 == 1)? 81 :
                (i % 7 == 2)? 39 :
                (i % 7 == 3)? 31 :
                (i % 7 == 4)? 58 :
                (i % 7 == 5)? 111 : 87
            );
            i++;
        }
        separator = new String(chars).intern();
    }
}
