package com;

/** One of the four graphic sets G0 to G3, and the character set designated to it. */
public class ChannelMode {

    private final int index;
    private KeyStroke2 table = KeyStroke2.usAscii;

    public ChannelMode(int index) {
        this.index = index;
    }

    /** Which of G0 to G3 this is. */
    public int getKind() {
        return index;
    }

    public KeyStroke2 getKeyStroke() {
        return table;
    }

    public void setTable(KeyStroke2 table) {
        this.table = table;
    }
}
