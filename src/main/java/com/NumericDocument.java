package com;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Base class for document models that allow only numeric values. 
 * This class takes care of allowing only valid characters and generates a single integer value.
 */
public class NumericDocument extends PlainDocument {

    @Override
    public void insertString(int offset, String str, AttributeSet attr) throws BadLocationException {
        if (str == null) {
            return;
        }

        // Generate the possible new value (int) to see if it would be valid
        int len = getLength();
        if (len + str.length() > 5) {
            return;
        }

        String s0 = getText(0, len);
        String s1 = s0.substring(0, offset) + str + s0.substring(offset);
        try {
            int newValue = Integer.parseInt(s1 + "0");
            if (isValidValue(newValue)) {
                super.insertString(offset, str, attr);
            }
        }
        catch (NumberFormatException nfe) {
            // New string not valid
        }
    }

    /**
     * @param newValue   the new value that would be generated if the current change is accepted
     * @return   returns true if the new value is acceptable, or false to reject the change
     */
    protected boolean isValidValue(int newValue) {
        return true;
    }
}
