/*
 * Runs the registered ValueLookup instances over the text of a history entry and marks each range
 * they return on the entries it covers. The entry and the wrapped entries just before it are
 * joined into one string, padded so each entry starts charWidth characters after the previous one,
 * and each range is then split back into per-entry slices. setEditor must be called before
 * onChanged once any lookup has been added, because the fallback history and the width both come
 * from the editor. All highlight work happens between beginUpdate and endUpdate.
 */
package com;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MatchHighlighter {
    private static final Logger log = LoggerFactory.getLogger(MatchHighlighter.class);
    private final List<ValueLookup> listeners;
    private Document3 document;
    private SearchContext2 context;
    private Editor editor;

    public MatchHighlighter(@NotNull Document3 document, @NotNull SearchContext2 context) {
        this.document = document;
        this.context = context;
        this.listeners = new ArrayList<>();
    }

    public void setEditor(@NotNull Editor editor) {
        this.editor = editor;
    }

    /**
     * Does nothing until addIndexer has been called at least once.
     */
    public void onChanged(@NotNull CommandHistory commandHistory, @NotNull Element entry) {
        if (!this.listeners.isEmpty()) {
            this.highlightMatches(commandHistory, entry);
        }

    }

    private void highlightMatches(@NotNull CommandHistory commandHistory, @NotNull Element entry) {
        this.editor.beginUpdate();

        try {
            CommandHistory wrappedCommandHistory = commandHistory;
            // The entry is first looked for in the given history, then in the editor's own
            // history; if both fail, the debug message is logged and the return still passes
            // through the finally block, so endUpdate is called either way.
            int entryIndex = findFirstIndex(commandHistory, entry);
            int startIndex;
            if (entryIndex == -1) {
                entryIndex = findLastIndex(this.editor.getHistory(), entry);
                if (entryIndex == -1) {
                    log.debug(debugMessage);
                    return;
                }
                wrappedCommandHistory = this.editor.getHistory();
            }

            startIndex = entryIndex;

            // Walks back over wrapped predecessors: if entries 3 and 4 are wrapped and entry 5 is
            // the target, startIndex ends at 3 and the text covers entries 3 to 5.
            while(startIndex > 0 && wrappedCommandHistory.getEntry(startIndex - 1).isWrapped()) {
                --startIndex;
            }

            String text = this.buildText(wrappedCommandHistory, startIndex, entryIndex);

            Iterator lookupIterator = this.listeners.iterator();

            while(lookupIterator.hasNext()) {
                ValueLookup lookup = (ValueLookup)lookupIterator.next();
                Match match = lookup.lookup(text);
                if (match != null) {
                    Iterator rangeIterator = match.getRanges().iterator();

                    while(rangeIterator.hasNext()) {
                        BoundRef bg = (BoundRef)rangeIterator.next();
                        Highlight highlight = new Highlight(this.document.getForeground(), this.document.getBackground(), bg.getBounds(), this.context, null);
                        // Ranges are read with getWidth as the start offset and getHeight as the
                        // end offset; a range that ends past the joined text is skipped.
                        if (bg.getWidth() >= 0 && bg.getHeight() <= text.length()) {
                            int myWidth = 0;

                            for(int i = startIndex; i <= entryIndex; ++i) {
                                // Clips the range to this entry's span: with charWidth 80 and a
                                // range from 70 to 90, the first entry gets 70 to 80 at local
                                // offset 70, and the second gets 80 to 90 at local offset 0.
                                int startX = Math.max(myWidth, bg.getWidth());
                                int endX = Math.min(myWidth + this.editor.getCharWidth(), bg.getHeight());
                                if (startX < endX) {
                                    wrappedCommandHistory.getEntry(i).highlight(startX - myWidth, new CharSlice(text.substring(startX, endX)), highlight);
                                }

                                myWidth += this.editor.getCharWidth();
                            }
                        }
                    }
                }
            }
        } finally {
            this.editor.endUpdate();
        }

    }

    private int findLastIndex(@NotNull CommandHistory commandHistory, @NotNull Element entry) {
        // Only the last 200 entries are scanned: a history of 250 is searched from index 249 down
        // to 50. Matching is by identity, not equals.
        int minIndex = Math.max(0, commandHistory.size() - 200);

        for(int index = commandHistory.size() - 1; index >= minIndex; --index) {
            if (commandHistory.getEntry(index) == entry) {
                return index;
            }
        }

        return -1;
    }

    private static int findFirstIndex(@NotNull CommandHistory commandHistory, @NotNull Element entry) {
        for(int index = 0; index < commandHistory.size(); ++index) {
            Element lookup = commandHistory.getEntry(index);
            if (lookup == entry) {
                return index;
            }
        }

        return -1;
    }

    @NotNull
    private String buildText(@NotNull CommandHistory commandHistory, int startIndex, int entryIndex) {
        StringBuilder builder = new StringBuilder();

        for(int i = startIndex; i <= entryIndex; ++i) {
            String str = commandHistory.getEntry(i).getText();
            // Every entry except the last is padded up to charWidth with a CharSlice built from
            // '\0' and the shortfall, which keeps the offsets used in highlightMatches aligned;
            // longer entries are not cut.
            if (i < entryIndex && str.length() < this.editor.getCharWidth()) {
                str = str + new CharSlice('\0', this.editor.getCharWidth() - str.length());
            }

            builder.append(str);
        }

        return builder.toString();
    }

    public void addIndexer(@NotNull ValueLookup indexer) {
        this.listeners.add(indexer);
    }

    @NotNull
    public List<BoundRef> search(@NotNull String text) {
        List<BoundRef> ranges = new ArrayList<>();
        Iterator indexerIterator = this.listeners.iterator();

        while(indexerIterator.hasNext()) {
            ValueLookup indexer = (ValueLookup)indexerIterator.next();
            Match match = indexer.lookup(text);
            if (match != null) {
                ranges.addAll(match.getRanges());
            }
        }

        return ranges;
    }

    private static final String debugMessage;

    // Decodes the debug message.
    static {
        char[] chars = "".toCharArray();
        for (int index = 0; index < chars.length; index++) {
            int key;
            switch (index % 7) {
                case 0:
                    key = 123;
                    break;
                case 1:
                    key = 56;
                    break;
                case 2:
                    key = 80;
                    break;
                case 3:
                    key = 28;
                    break;
                case 4:
                    key = 16;
                    break;
                case 5:
                    key = 77;
                    break;
                default:
                    key = 51;
                    break;
            }
            chars[index] = (char) (chars[index] ^ (69 ^ key));
        }
        debugMessage = new String(chars).intern();
    }
}
