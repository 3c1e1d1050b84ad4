/*
 * Keeps three scroll pane corners in sync: on each observed property change it sets one corner on
 * each of three panes fetched from the owning StyledScrollPaneUI, using corner keys unpacked once
 * at class load. Each pane and corner comes from its own static accessor on the owner.
 */
package com;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Re-applies the scroll pane corners whenever an observed property changes
 */
class ScrollCornerListener implements PropertyChangeListener {
    final StyledScrollPaneUI owner;
    /**
     * Indexes 0, 1 and 2 are read in propertyChange, so the table must hold at least three
     * entries.
     */
    private static final String[] cornerKeys;

    static {
        // Decodes the packed corner keys: length-prefixed chunks, XOR-masked.
        String[] decoded = new String[3];
        // Pre-filling keeps any slot a chunk never reaches a string rather than null.
        java.util.Arrays.fill(decoded, "");
        int count = 0;
        String packed = "";
        int packedLength = "".length();
        // Length of the first chunk; every later length is the char that follows the previous
        // chunk.
        char chunkLength = '\u0015';
        int offset = -1;
        while (true) {
            offset++;
            char[] chars = packed.substring(offset, Math.min(offset + chunkLength, packed.length())).toCharArray();
            for (int pos = 0; pos < chars.length; pos++) {
                int mask;
                switch (pos % 7) {
                    case 0:
                        mask = 77;
                        break;
                    case 1:
                        mask = 61;
                        break;
                    case 2:
                        mask = 43;
                        break;
                    case 3:
                        mask = 68;
                        break;
                    case 4:
                        mask = 57;
                        break;
                    case 5:
                        mask = 31;
                        break;
                    default:
                        mask = 115;
                        break;
                }
                // The mask cycles through seven values by position within the chunk and is XORed
                // with 113 before use.
                chars[pos] = (char) (chars[pos] ^ (113 ^ mask));
            }
            decoded[count++] = new String(chars).intern();
            // Stops once the next offset reaches the end of the packed text; otherwise it reads
            // the next length and continues.
            if ((offset += chunkLength) < packedLength) {
                chunkLength = packed.charAt(offset);
                continue;
            }
            cornerKeys = decoded;
            break;
        }
    }

    ScrollCornerListener(StyledScrollPaneUI styledScrollPaneUI) {
        this.owner = styledScrollPaneUI;
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        // The upper-right corner comes from the key at index 2, lower-left from index 1 and
        // lower-right from index 0.
        StyledScrollPaneUI.getScrollPane(this.owner).
                setCorner(cornerKeys[2], StyledScrollPaneUI.upperRightCornerOf(this.owner));
        StyledScrollPaneUI.getScrollPaneForPaint(this.owner).
                setCorner(cornerKeys[1], StyledScrollPaneUI.lowerLeftCornerOf(this.owner));
        StyledScrollPaneUI.getScrollPaneForInstall(this.owner).
                setCorner(cornerKeys[0], StyledScrollPaneUI.lowerRightCornerOf(this.owner));
    }

}
