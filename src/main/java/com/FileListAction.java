/*
 * Action that lists a directory's entries, sorts them with FileOrderComparator and hands them to
 * FileSettings.showFiles for the given panel; when there is nothing to show, it pops up a fixed
 * message at the panel instead.
 */
package com;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Arrays;

class FileListAction implements ActionListener {
    final File directory;
    final FilePanel panel;
    final FileSettings host;
    /**
     * Built once in the static block below by XORing each character with 65 combined with a mask
     * that cycles through seven values by position.
     */
    private static final String MESSAGE;

    // Unscrambles the message text
    static {
        char[] chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int mask;
            switch (i % 7) {
                case 0:
                    mask = 3;
                    break;
                case 1:
                    mask = 29;
                    break;
                case 2:
                    mask = 39;
                    break;
                case 3:
                    mask = 19;
                    break;
                case 4:
                    mask = 102;
                    break;
                case 5:
                    mask = 58;
                    break;
                default:
                    mask = 94;
                    break;
            }
            // Example of the key: position 8 gives 8 % 7 = 1, mask 29, so that character is XORed
            // with 65 ^ 29 = 92.
            chars[i] = (char) (chars[i] ^ (65 ^ mask));
        }
        // Interned so the text is shared with any equal string literal.
        MESSAGE = new String(chars).intern();
    }

    FileListAction(FileSettings settings, File directory, FilePanel panel) {
        this.host = settings;
        this.directory = directory;
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        // listFiles returns null when the path is not a directory or cannot be read; that case and
        // an empty directory both fall through to the message.
        File[] files = this.directory.listFiles();
        if(files != null && files.length > 0) {
            Arrays.sort(files, new FileOrderComparator());
            FileSettings.showFiles(this.host, files, this.panel);
            // Returning here keeps the message from showing once files were handed over.
            return;
        }

        ComponentUtils.showMessage((Component) this.panel,(Point)null, MESSAGE);
    }
}
