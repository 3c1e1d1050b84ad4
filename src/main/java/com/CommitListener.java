/*
 * Button listener that moves the owning search panel back to its previous match each time the
 * button fires.
 */
package com;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CommitListener implements ActionListener {

    final SearchFieldPanel owner;

    CommitListener(SearchFieldPanel search) {
        owner = search;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.showPrevious(); 
    }
}
