/*
 * A label showing a key or key combination as text, with one fixed style name applied after any
 * constructor.
 */
package com;

import java.awt.event.KeyEvent;

public class KeyComboButton extends BaseLabel {
    /**
     * Built once when the class loads and used as the style name, not as label text.
     */
    private static final String defaultText;

    // Decodes the style name
    static {
        char[] strBuf = "".toCharArray();
        // Each char is XORed with a key chosen by its position modulo 7, combined with a fixed
        // constant.
        for (int i = 0; i < strBuf.length; i++) {
            int key;
            switch (i % 7) {
                case 0:
                    key = 43;
                    break;
                case 1:
                    key = 64;
                    break;
                case 2:
                    key = 23;
                    break;
                case 3:
                    key = 114;
                    break;
                case 4:
                    key = 103;
                    break;
                case 5:
                    key = 84;
                    break;
                default:
                    key = 47;
                    break;
            }
            strBuf[i] ^= 58 ^ key;
        }
        defaultText = new String(strBuf).intern();
    }

    public KeyComboButton () {
        initialize();
    }

    public KeyComboButton (int keyCode) {
        // The label is the platform's name for the key code, as returned by KeyEvent.
        super(KeyEvent.getKeyText(keyCode));
        initialize();
    }

    public KeyComboButton (int keyCode, int modifiers) {
        // The modifier names from KeyEvent come before the key name in the label.
        super(KeyEvent.getKeyModifiersText(modifiers) + "" + KeyEvent.getKeyText(keyCode));
        initialize();
    }

    public KeyComboButton (HotkeyData hotkey) {
        // The label is whatever the hotkey's toString returns.
        super(hotkey.toString());
        initialize();
    }

    public KeyComboButton (String text) {
        super(text);
        initialize();
    }

    private void initialize() {
        setStyleName(defaultText);
    }
}
