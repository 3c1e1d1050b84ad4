/*
 * Handles the check box's action. It reads the current selection, saves it in PreferenceStore
 * under two keys taken from ns, and then turns the grayscale view of the given ImageEditorPanel's
 * canvas on or off to match. The preference is saved before the canvas is updated, so it is stored
 * even if the canvas update throws.
 */
package com;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SelectionListener3 implements ActionListener {

    final ImageEditorPanel tabPanel;
    final CheckBox checkBox;

    SelectionListener3(ImageEditorPanel tabPanel, CheckBox checkBox) {
        this.tabPanel = tabPanel;
        this.checkBox = checkBox;
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        // The selection is read once so that the stored value and the applied value are always the
        // same.
        final boolean selected = checkBox.isSelected();
        // The keys are passed in the order ns[1], then ns[0].
        PreferenceStore.put(ns[1], ns[0], selected);
        ImageEditorPanel.canvasOf(tabPanel).setShowGrayscale(selected);
    }

    /**
     * Two strings built once at class load by the block below.
     */
    private static final String[] ns;

    static {
        // There is one source. Each chunk is XORed with 22 XOR a salt that cycles every seven
        // positions, and the first chunk is 10 characters long.
        String[] decoded = new String[2];
        java.util.Arrays.fill(decoded, "");
        int count = 0;
        String source = "";
        int length = source.length();
        int chunkLength = 10;
        int index = -1;
        while (true) {
            index++;
            char[] chars = source.substring(index, Math.min(index + chunkLength, source.length())).toCharArray();
            for (int i = 0; i < chars.length; i++) {
                int salt;
                switch (i % 7) {
                    case 0:
                        salt = 106;
                        break;
                    case 1:
                        salt = 13;
                        break;
                    case 2:
                        salt = 102;
                        break;
                    case 3:
                        salt = 16;
                        break;
                    case 4:
                        salt = 25;
                        break;
                    case 5:
                        salt = 92;
                        break;
                    default:
                        salt = 35;
                        break;
                }
                chars[i] = (char) (chars[i] ^ (22 ^ salt));
            }
            decoded[count++] = new String(chars).intern();
            if ((index += chunkLength) < length) {
                // The next chunk's length is stored in the character just after the current chunk.
                chunkLength = source.charAt(index);
                continue;
            }
            // There is no second source, so the loop ends once the first source is used up.
            break;
        }
        ns = decoded;
    }
}
