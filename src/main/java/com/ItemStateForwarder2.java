/*
 * Calls syncNow on the CheckBoxBinding given at construction whenever any ItemEvent arrives,
 * selected or deselected alike.
 */
package com;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class ItemStateForwarder2  implements ItemListener {

    final CheckBoxBinding target;

    ItemStateForwarder2(CheckBoxBinding target) {

        this.target = target;

    }

    @Override
    public void itemStateChanged(ItemEvent e) {
        target.syncNow();
    }

}
