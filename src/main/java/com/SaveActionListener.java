/*
 * Handles a save action for an ImageEditorPanel by showing a save dialog and writing the image to
 * the chosen file. The FileChooser is built lazily on the first action and reused, with the
 * panel's current image path preselected each time. On approval the panel saves and its save
 * button is enabled, and an IOException is passed to ErrorReporter.
 */
package com;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;

import javax.swing.JFileChooser;

import com.filechooser.FileChooser;

class SaveActionListener implements ActionListener {

    private FileChooser chooser;

    SaveActionListener(ImageEditorPanel actionRegistry) {
        owner = actionRegistry;
        chooser = null;
    }

    @Override
    public void actionPerformed(ActionEvent actionevent) {
        // Created once, so later dialogs keep the title and single-selection settings made here.
        if(chooser == null) {
            chooser = new FileChooser(ImageEditorPanel.getImagePathOf(owner));
            chooser.setChooserTitle(chooserLabel);
            chooser.setMultiSelectionEnabled(false);
        }
        if(ImageEditorPanel.getImagePathOf(owner) != null) {
            chooser.selectFile(ImageEditorPanel.getImagePathOf(owner));
        }
        // The owner is cast to Component so the dialog can be parented on its window.
        if(chooser.showSaveDialog(InputModifiers.windowOf((Component) owner)) == JFileChooser.APPROVE_OPTION) {
            try {
                ImageEditorPanel.saveFileOf(owner, chooser.getSelectedFile());
                ImageEditorPanel.getSaveButton(owner).setEnabled(true);
            }
            catch(IOException ioexception) {
                ErrorReporter.report(this, ioexception);
            }
        }
    }

    final ImageEditorPanel owner;

    /**
     * Dialog title, decoded at class load by XORing each char with 125 ^ key, the key cycling by
     * index mod 7.
     */
    private static final String chooserLabel;
    static {
        char[] chars = "".toCharArray();
        for (int j = 0; j < chars.length; j++) {
            int key;
            switch (j % 7) {
                case 0:
                    key = 17;
                    break;
                case 1:
                    key = 19;
                    break;
                case 2:
                    key = 45;
                    break;
                case 3:
                    key = 100;
                    break;
                case 4:
                    key = 76;
                    break;
                case 5:
                    key = 112;
                    break;
                default:
                    key = 1;
                    break;
            }
            chars[j] = (char) (chars[j] ^ (125 ^ key));
        }
        chooserLabel = new String(chars).intern();
    }
}
