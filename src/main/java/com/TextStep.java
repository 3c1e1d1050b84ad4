package com;

/** A run of a line's characters that a search went through, and where it stands: its first column and its row. */
public class TextStep {

    final CharSlice text;
    final int x;
    final int y;

    public TextStep(CharSlice text, int x, int y) {
        this.text = text;
        this.x = x;
        this.y = y;
    }
}
