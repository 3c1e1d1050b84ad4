package com;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;

/** Shows the tip of a cell once the pointer has rested on it. */
class UpdateTask implements ActionListener {
    final CellTipSupport owner;
    final JComponent container;
    final int index1;
    final int index2;

    UpdateTask(CellTipSupport owner, JComponent container, int index1, int index2) {
        this.owner = owner;
        this.container = container;
        this.index1 = index1;
        this.index2 = index2;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void actionPerformed(ActionEvent e) {
        owner.applyCell(container, index1, index2);
    }
}
