/*
 * Forwards every action event to the owner's openFile, passing null as the File argument.
 */
package com;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

class OpenFileListener implements ActionListener {
    final FileFilterHolder owner;

    OpenFileListener(FileFilterHolder owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        owner.openFile((File) null);
    }
}
