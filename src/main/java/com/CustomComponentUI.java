/*
 * Swing UI delegate built on ButtonState whose only override is the property prefix, a constant
 * set once in the static initializer.
 */
package com;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

public class CustomComponentUI extends ButtonState
{
    private static final String propertyPrefix;
    
    /**
     * Ignores the component and returns a new delegate on each call, so no delegate instance is
     * shared between components.
     */
    public static ComponentUI createUI(final JComponent jComponent) {
        return new CustomComponentUI();
    }
    
    @Override
    protected String getPropertyPrefix() {
        return CustomComponentUI.propertyPrefix;
    }
    
    static {
        // Decodes the encoded string constant.
        final char[] charArray = "".toCharArray();
        for (int length = charArray.length, i = 0; i < length; ++i) {
            charArray[i] ^= (char)('g' ^ "\u001a.\u007fT\u0017m%".charAt(i % 7));
        }
        propertyPrefix = new String(charArray).intern();
    }
}
