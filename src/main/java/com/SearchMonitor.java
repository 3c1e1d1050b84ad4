package com;

/** Searches the terminal's text, its history first and then its screen. */
public class SearchMonitor {

    private final Editor buffer;

    public SearchMonitor(Editor buffer) {
        this.buffer = buffer;
    }

    /** The places where the text stands, in the order of the rows. */
    public MatchIndex find(String pattern, boolean ignoreCase) {
        Flags finder = new Flags(pattern, ignoreCase);
        SequenceWriter writer = new SequenceWriter(this, finder);
        buffer.beginUpdate();
        try {
            finder.getResult().top = -buffer.getLineOverscan();
            for (int y = -buffer.getLineOverscan(); y < buffer.getLineCount(); y++) {
                buffer.getLine(y).layout(y, writer, 0);
            }
        } finally {
            buffer.endUpdate();
        }
        return finder.getResult();
    }
}
