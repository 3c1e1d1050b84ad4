/*
 * Action that hands the one File captured at construction to its FileFilterHolder's handleFile
 * whenever it fires, ignoring the event.
 */
package com;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

class FileActionListener2 implements ActionListener {

    final File file;
    final FileFilterHolder owner;

    FileActionListener2(FileFilterHolder owner, File file) {
        this.owner = owner;
        this.file = file;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.handleFile(file);
    }
}
