package com;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SelectionToggleListener2 implements ActionListener
{
    final CheckBox checkBox;
    final ImageEditorPanel owner;
    private static final String[] labels;
    
    SelectionToggleListener2(final ImageEditorPanel owner, final CheckBox checkBox) {
        this.owner = owner;
        this.checkBox = checkBox;
    }
    
    @Override
    public void actionPerformed(final ActionEvent actionEvent) {
        final boolean selected = this.checkBox.isSelected();
        PreferenceStore.put(SelectionToggleListener2.labels[1], SelectionToggleListener2.labels[0], selected);
        ImageEditorPanel.canvasOf(this.owner).setShowGrid(selected);
    }
    
    // Decodes the packed label table; each chunk is prefixed by its length
    static {
        final String[] decoded = new String[2];
        java.util.Arrays.fill(decoded, "");
        int count = 0;
        final String s = "";
        final int length = s.length();
        char c = '\u000b';
        int i = -1;
        while (true) {
            ++i;
            final char[] charArray = s.substring(i, Math.min(i + c, s.length())).toCharArray();
            for (int n = 0; n < charArray.length; ++n) {
                final int mask;
                switch (n % 7) {
                    case 0: {
                        mask = 62;
                        break;
                    }
                    case 1: {
                        mask = 72;
                        break;
                    }
                    case 2: {
                        mask = 15;
                        break;
                    }
                    case 3: {
                        mask = 115;
                        break;
                    }
                    case 4: {
                        mask = 72;
                        break;
                    }
                    case 5: {
                        mask = 26;
                        break;
                    }
                    default: {
                        mask = 62;
                        break;
                    }
                }
                charArray[n] = (char)(charArray[n] ^ (46 ^ mask));
            }
            decoded[count++] = new String(charArray).intern();
            if ((i += c) >= length) {
                break;
            }
            c = s.charAt(i);
        }
        labels = decoded;
    }
}
