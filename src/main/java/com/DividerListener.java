/*
 * Writes a split pane's divider location to the preference store whenever a property change it
 * listens for fires. The two preference keys come from a string table built once in a static
 * initializer.
 */
package com;

import com.split.SplitPane;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class DividerListener implements PropertyChangeListener {
    /**
     * Holds the two preference keys; index 1 and index 0 are passed to the store in that order.
     */
    private static final String[] strings;

    // Decodes the packed, length-prefixed string table
    static {
        String[] decoded = new String[2];
        java.util.Arrays.fill(decoded, "");
        int index = 0;
        String packed = "";
        int packedLength = packed.length();
        // The first entry's length is fixed here; each later entry's length is read from the char
        // just before that entry in the packed data.
        char chunkLength = '\u0012';
        int pos = -1;

        while (true) {
            // Pre-increment skips the length char (or, on the first pass, moves pos from -1 to 0);
            // Math.min keeps a short final chunk from running past the end.
            char[] strBuf = packed.substring(++pos, Math.min(pos + chunkLength, packed.length())).toCharArray();

            for (int i = 0; i < strBuf.length; i++) {
                int key;
                // The key cycles with the char's position inside its own entry, so it restarts at
                // every entry.
                switch (i % 7) {
                    case 0:
                        key = 35;
                        break;
                    case 1:
                        key = 37;
                        break;
                    case 2:
                        key = 111;
                        break;
                    case 3:
                        key = 54;
                        break;
                    case 4:
                        key = 104;
                        break;
                    case 5:
                        key = 35;
                        break;
                    default:
                        key = 82;
                        break;
                }
                strBuf[i] ^= 125 ^ key;
            }

            decoded[index++] = new String(strBuf).intern();

            // After the chunk, pos lands on the next length char; reaching the end of the data
            // stops the loop before it is read.
            if ((pos += chunkLength) >= packedLength) {
                break;
            }

            chunkLength = packed.charAt(pos);
        }

        strings = decoded;
    }

    final SplitPane splitPane;
    final ImageEditorPanel owner;

    DividerListener(final ImageEditorPanel owner, final SplitPane splitPane) {
        this.owner = owner;
        this.splitPane = splitPane;
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        // Saves the divider position at the moment of the event, so the stored value always tracks
        // the last change.
        PreferenceStore.put(strings[1], strings[0], splitPane.getDividerLocation());
    }
}
