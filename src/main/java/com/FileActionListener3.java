/*
 * Action listener bound to one file, which passes that file to the chooser settings' selectFile
 * whenever the action fires.
 */
package com;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

class FileActionListener3 implements ActionListener
{
    final File file;
    final ChooserSettings2 settings;
    FileActionListener3(ChooserSettings2 settings, File file)
    {
        this.settings = settings;
        this.file = file;
    }

    public void actionPerformed(ActionEvent e)
    {
        settings.selectFile(file);
    }
}
