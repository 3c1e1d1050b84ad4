package com;

/** The style of a found link: its colours, what opening it does, when it is drawn so, and the style it had before. */
public class Highlight extends Document3 {

    private final Runnable action;
    private final SearchContext2 mode;
    private final Document3 previous;

    public Highlight(ColorValue foreground, ColorValue background, Runnable action, SearchContext2 mode, Document3 previous) {
        super(foreground, background);
        this.action = action;
        this.mode = mode;
        this.previous = previous;
    }
}
