package com;

/** A link that a lookup found in a line's text: from its start offset up to its end offset, and what opening it does. */
public class BoundRef {

    private final int start;
    private final int end;
    private final Runnable action;

    public BoundRef(int start, int end, Runnable action) {
        this.start = start;
        this.end = end;
        this.action = action;
    }

    public Runnable getBounds() {
        return action;
    }

    /** The start offset in the text. */
    public int getWidth() {
        return start;
    }

    /** The end offset in the text. */
    public int getHeight() {
        return end;
    }
}
