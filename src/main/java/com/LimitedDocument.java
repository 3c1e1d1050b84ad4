/*
 * Plain text document that can cap its total length and upper-case inserted text.
 */
package com;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public class LimitedDocument extends PlainDocument {
    /**
     * Zero or less means no limit.
     */
    private final int maxLength;

    private final boolean uppercase;
    public LimitedDocument() {
        this(0, false);
    }

    public LimitedDocument(int i) {
        this(i, false);
    }

    public LimitedDocument(int i, boolean flag) {
        super();
        maxLength = i;
        uppercase = flag;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public boolean isUppercase() {
        return uppercase;
    }

    @Override
    public void insertString(int i, String s, AttributeSet attributeset) throws BadLocationException {
        if(s == null)
            return;
        // An insert that would exceed the cap is dropped whole, not truncated: at length 3 with a
        // cap of 5, inserting abc adds nothing.
        if(getMaxLength() > 0 && getLength() + s.length() > getMaxLength()) {
            return;
        }
        // Upper-casing happens only after the length check has passed.
        if(isUppercase()) {
            s = s.toUpperCase();
        }
        super.insertString(i, s, attributeset);
    }
}
