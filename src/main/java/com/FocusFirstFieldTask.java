package com;

import javax.swing.JTextField;

/**
 * Task that requests focus for the first text field of the given array of fields.
 */
class FocusFirstFieldTask implements Runnable {
    final JTextField[] fields;

    FocusFirstFieldTask(JTextField[] own) {
        fields = own;
    }

    @Override
    public void run() {
        fields[0].requestFocus();
    }
}
