/*
 * Action listener for a check box that saves the box's selected state as a preference and shows or
 * hides the preview icon on the owner panel's info label to match. The preference keys come from
 * the strings table, which the static initializer fills once.
 */
package com;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ToggleIconListener implements ActionListener {
    /**
     * Read on every action; its state drives both the stored preference and the icon.
     */
    final CheckBox checkBox;
    final ImageEditorPanel owner;
    private static final String[] strings;

    ToggleIconListener(ImageEditorPanel owner, CheckBox checkBox) {
        this.owner = owner;
        this.checkBox = checkBox;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        boolean selected = this.checkBox.isSelected();
        // The Boolean is stored under strings[1] and strings[0] before the label changes, so the
        // preference is written even if the icon update throws.
        PreferenceStore.put(strings[1], strings[0], Boolean.valueOf(selected));
        // A selected box shows ImageEditorPanel.previewIcon; a cleared box passes null, which
        // removes the icon.
        ImageEditorPanel.infoLabelOf(this.owner).setIcon(selected ? ImageEditorPanel.previewIcon : null);
    }

    // Decodes the preference key table.
    static {
        // The two slots match strings[0] and strings[1], read in actionPerformed; strings is
        // assigned only when the last chunk has been processed.
        String[] decoded = new String[2];
        java.util.Arrays.fill(decoded, "");
        int count = 0;
        String data = "";
        int dataLength = "".length();
        char chunkLength = '\u0010';
        int pos = -1;

        outer:
        while (true) {
            ++pos;
            char[] chars = data.substring(pos, Math.min(pos + chunkLength, data.length())).toCharArray();
            int charCount = chars.length;
            int key = 103;
            int index = 0;

            while (true) {
                if (charCount <= index) {
                    String value = (new String(chars)).intern();
                    decoded[count++] = value;
                    if ((pos += chunkLength) < dataLength) {
                        chunkLength = data.charAt(pos);
                        break;
                    }

                    strings = decoded;
                    break outer;
                }

                int mask;
                switch (index % 7) {
                    case 0:
                        mask = 97;
                        break;
                    case 1:
                        mask = 104;
                        break;
                    case 2:
                        mask = 34;
                        break;
                    case 3:
                        mask = 35;
                        break;
                    case 4:
                        mask = 87;
                        break;
                    case 5:
                        mask = 57;
                        break;
                    default:
                        mask = 13;
                }

                chars[index] = (char)(chars[index] ^ (key ^ mask));
                ++index;
            }
        }
    }
}
