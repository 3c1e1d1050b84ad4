/*
 * Item listener bound to one Date: when its CheckBox source becomes selected it sets that date on
 * the owning DateModel; deselection does nothing.
 */
package com;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Date;

class DateSelectionListener implements ItemListener {
    final Date date;
    final DateModel owner;

    DateSelectionListener(DateModel owner, Date date) {
        this.owner = owner;
        this.date = date;
    }

    public void itemStateChanged(ItemEvent e) {
        // The source is cast to CheckBox, so this must be added only to CheckBox items.
        if (((CheckBox) e.getSource()).isSelected())
            this.owner.setDate(this.date);
    }

}
