package com;

/** The style of a found link: its colours, what opening it does, when it is underlined, and the style it had before. */
public class Highlight extends Document3 {

    private final Runnable action;
    private final SearchContext2 mode;
    private final Document3 previous;

    public Highlight(ColorValue foreground, ColorValue background, Runnable action, SearchContext2 mode, Document3 previous) {
        super(foreground, background, 0, null, mode == SearchContext2.always ? TerminalModel.UNDERLINE : 0);
        this.action = action;
        this.mode = mode;
        this.previous = previous;
    }

    /** Opens the link. */
    public void open() {
        action.run();
    }

    /** Whether the link is underlined while the pointer is over it (it is always underlined when its mode says so). */
    public boolean isUnderlinedOnHover() {
        return mode == SearchContext2.hover;
    }
}
