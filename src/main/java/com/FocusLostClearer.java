/*
 * On focus loss, calls reset() on the ChooserSettings2 editor when its text still matches the
 * starting state.
 */
package com;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

// if focus lost and user input corresponds to initial value, reset
class FocusLostClearer extends FocusAdapter {

    final ChooserSettings2 editor;

    FocusLostClearer(ChooserSettings2 colorChooserBtn) {
        this.editor = colorChooserBtn;
    }

    @Override
    public void focusLost(FocusEvent evt) {
        // Starting state means either no original value and text that is blank after trimming, or
        // an original whose originalText() equals the untrimmed text exactly.
        if (((editor.original == null)
                && editor.textField.getText().trim().equals(""))
                || ((editor.original != null)
                && editor.originalText().equals(editor.textField.getText()))) {

            editor.reset();
        }
    }
}
