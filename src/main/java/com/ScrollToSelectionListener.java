package com;

import javax.swing.JList;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/** Scrolls the styled list to the cell that a change of selection leads to. */
class ScrollToSelectionListener implements ListSelectionListener {
    final StyledListUI owner;

    ScrollToSelectionListener(StyledListUI owner) {
        this.owner = owner;
    }

    @Override
    public void valueChanged(ListSelectionEvent e) {
        JList list = StyledListUI.listOf(owner);
        if (!e.getValueIsAdjusting() && list.getLeadSelectionIndex() >= 0) {
            list.ensureIndexIsVisible(list.getLeadSelectionIndex());
        }
    }
}
