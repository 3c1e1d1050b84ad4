/*
 * Icon-only check box that starts out selected.
 */
package com;

import javax.swing.Icon;

class PreSelectedIconButton extends CheckBox {

    PreSelectedIconButton(Icon icon) {
        super(icon);
        setSelected(true);
    }
}
