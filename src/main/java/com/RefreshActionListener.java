package com;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RefreshActionListener implements ActionListener {
    final ImageEditorPanel owner;
    private static final String[] labels;
    static {
        // Decodes the obfuscated string table.
        final String[] decoded = new String[2];
        java.util.Arrays.fill(decoded, "");
        int count = 0;
        final String encoded = "";
        final int encodedLength = "".length();
        char chunkLength = '\u000f';
        int pos = -1;
        while (true) {
            pos++;
            final char[] chars = encoded.substring(pos, Math.min(pos + chunkLength, encoded.length())).toCharArray();
            for (int index = 0; index < chars.length; index++) {
                int mask;
                switch (index % 7) {
                    case 0:
                        mask = 86;
                        break;
                    case 1:
                        mask = 108;
                        break;
                    case 2:
                        mask = 91;
                        break;
                    case 3:
                        mask = 8;
                        break;
                    case 4:
                        mask = 7;
                        break;
                    case 5:
                        mask = 73;
                        break;
                    default:
                        mask = 93;
                        break;
                }
                chars[index] = (char) (chars[index] ^ (72 ^ mask));
            }
            decoded[count++] = new String(chars).intern();
            if ((pos += chunkLength) < encodedLength) {
                chunkLength = encoded.charAt(pos);
                continue;
            }
            break;
        }
        labels = decoded;
    }

    RefreshActionListener(final ImageEditorPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(final ActionEvent e) {
        PreferenceStore.put(labels[0], labels[1], Boolean.TRUE);
        ImageEditorPanel.contentPanelOf(owner).setBackdrop(ImageEditorPanel.colorPanelOf(owner));
    }
}
