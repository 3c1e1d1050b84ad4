package com;

/**
 * One run of characters that a {@link NodeChain} (a row of a {@link GlyphCache}) holds: the column
 * it starts at and the characters drawn from there on, a wide character taking two columns.
 */
class ChainNode2 {
    private final int start;
    private int end;
    private final StringBuilder text = new StringBuilder();
    private NodeChain chain;

    ChainNode2(int index) {
        this.start = index;
        this.end = index;
    }

    void setChain(NodeChain chain) {
        this.chain = chain;
    }

    /** Carries the run on to the column, a blank standing for each column skipped. */
    void advanceTo(int index) {
        while (end < index) {
            text.append(' ');
            end++;
        }
    }

    void add(char ch, boolean wide) {
        advanceTo(Math.max(end, chain.cursor));
        text.append(ch);
        end += wide ? 2 : 1;
    }

    /** The column the run starts at. */
    int getLevel() {
        return start;
    }

    @Override
    public String toString() {
        return text.toString();
    }
}
