/*
 * Swing UI delegate that is a BorderedUi whose only change is the property prefix it reports. The
 * prefix is computed once when the class loads.
 */
package com;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

public class PrefixedComponentUI extends BorderedUi {
    /**
     * Swing gets delegates through this static factory, and a new instance is returned on every
     * call.
     */
    public static ComponentUI createUI( JComponent c ) {
        return new PrefixedComponentUI();
    }

    @Override
    protected String getPropertyPrefix() {
        return propertyPrefix;
    }

    private static final String propertyPrefix;
    static {
        // XOR-decodes the stored prefix with a fixed key and a 7-entry mask cycle
        char[] chars = "".toCharArray();
        int key = 102;
        for (int i = 0; i < chars.length; i++) {
            int mask;
            switch (i % 7) {
                case 0:
                    mask = 72;
                    break;
                case 1:
                    mask = 114;
                    break;
                case 2:
                    mask = 67;
                    break;
                case 3:
                    mask = 63;
                    break;
                case 4:
                    mask = 25;
                    break;
                case 5:
                    mask = 79;
                    break;
                default:
                    mask = 19;
                    break;
            }
            // Each character is combined with key^mask, where mask depends on the character's
            // index modulo 7.
            chars[i] = (char) (chars[i] ^ (key ^ mask));
        }
        // Interning makes equal prefix strings share one instance.
        String t = new String(chars).intern();
        propertyPrefix = t;
    }
}
