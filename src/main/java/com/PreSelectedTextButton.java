/*
 * Check box with text and icon that starts out selected.
 */
package com;

import javax.swing.Icon;

class PreSelectedTextButton extends CheckBox {

    PreSelectedTextButton(String s, Icon icon) {
        super(s, icon);
        setSelected(true);
    }
}
