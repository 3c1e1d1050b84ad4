/*
 * Layout visitor that, on each notifyMove, writes a label into a shared StringBuilder, starting a
 * new line at column 0. Each distinct document id gets a sequential index the first time it is
 * seen, kept in the caller's map so a repeated document gets the same label.
 */
package com;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

class IndexLabelWriter extends NoOpVisitor {
    /**
     * Next index to hand out; starts at 0 and rises by one for each new id.
     */
    int nextIndex = 0;
    final StringBuilder out;
    /**
     * Raw map from Integer id to Integer index, supplied by the caller and filled in here.
     */
    final Map indexes;
    final Editor context;
    private static final String FORMAT;

    // Unscrambles the format string
    static {
        char[] chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int mask;
            switch (i % 7) {
                case 0:
                    mask = 98;
                    break;
                case 1:
                    mask = 29;
                    break;
                case 2:
                    mask = 11;
                    break;
                case 3:
                    mask = 104;
                    break;
                case 4:
                    mask = 65;
                    break;
                case 5:
                    mask = 40;
                    break;
                default:
                    mask = 52;
                    break;
            }
            // Each character is XORed with 119 combined with a mask chosen by position mod 7.
            chars[i] = (char) (chars[i] ^ (119 ^ mask));
        }
        FORMAT = new String(chars).intern();
    }

    IndexLabelWriter(Editor editor, StringBuilder builder, Map map) {
        this.context = editor;
        this.out = builder;
        this.indexes = map;
    }

    @Override
    public void notifyMove(int column, int row, @NotNull Document3 document, @NotNull CharSlice slice, int shift) {
        // Column 0 marks the start of a row, so a newline goes before its first label.
        if (column == 0) {
            this.out.append("\n");
        }

        int id = document.getId();
        // Example: ids 7, 3, 7 arriving in that order get indexes 0, 1 and 0.
        if (!this.indexes.containsKey(Integer.valueOf(id))) {
            this.indexes.put(Integer.valueOf(id), Integer.valueOf(this.nextIndex++));
        }

        // FORMAT receives the document's index as its single argument.
        this.out.append(String.format(FORMAT, new Object[]{this.indexes.get(Integer.valueOf(id))}));
    }
}
