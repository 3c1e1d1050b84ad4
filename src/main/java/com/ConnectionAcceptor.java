/*
 * Checkbox action listener that saves the checkbox state as a Boolean preference and turns rulers
 * on the owner's canvas on or off to match. The first two arguments of PreferenceStore.put come
 * from lookupStrings, which the static initializer fills before any instance exists.
 */
package com;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ConnectionAcceptor implements ActionListener
{
    final CheckBox checkBox;
    final ImageEditorPanel owner;
    /**
     * Two-entry table whose entries 0 and 1 are the first two arguments that actionPerformed
     * passes to PreferenceStore.put.
     */
    private static final String[] lookupStrings;
    
    static {
        final String[] array = new String[2];
        // Prefilled so that any entry the loop does not reach is still non-null.
        java.util.Arrays.fill(array, "");
        int n = 0;
        final String source = "";
        final int sourceLength = source.length();
        // the first chunk is 15 chars long; each following chunk length is stored before the chunk
        int chunkLength = 15;
        int i = -1;
        while (true) {
            // The pre-increment steps past the length character that comes before each chunk after
            // the first; for the first chunk, i moves from -1 to 0.
            final char[] chars = source.substring(++i, Math.min(i + chunkLength, source.length())).toCharArray();
            for (int j = 0; j < chars.length; ++j) {
                final int key;
                // Each character is XORed with 123 XOR a key chosen by its position in the chunk
                // modulo 7.
                switch (j % 7) {
                    case 0:
                        key = 8;
                        break;
                    case 1:
                        key = 28;
                        break;
                    case 2:
                        key = 47;
                        break;
                    case 3:
                        key = 28;
                        break;
                    case 4:
                        key = 35;
                        break;
                    case 5:
                        key = 22;
                        break;
                    default:
                        key = 96;
                        break;
                }
                chars[j] ^= (char)(123 ^ key);
            }
            array[n++] = new String(chars).intern();
            // i now points at the next chunk's length character, and the loop ends once i reaches
            // the end of source.
            if ((i += chunkLength) < sourceLength) {
                chunkLength = source.charAt(i);
                continue;
            }
            break;
        }
        lookupStrings = array;
    }
    
    ConnectionAcceptor(final ImageEditorPanel owner, final CheckBox checkBox) {
        this.owner = owner;
        this.checkBox = checkBox;
    }
    
    @Override
    public void actionPerformed(final ActionEvent e) {
        final boolean selected = this.checkBox.isSelected();
        final String[] lookupStrings = ConnectionAcceptor.lookupStrings;
        // The preference is written before the canvas is updated, so the stored value follows the
        // checkbox even if setShowRulers throws.
        PreferenceStore.put(lookupStrings[0], lookupStrings[1], Boolean.valueOf(selected));
        ImageEditorPanel.canvasOf(this.owner).setShowRulers(selected);
    }
}
