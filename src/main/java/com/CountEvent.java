/*
 * TimedEvent carrying an integer count together with its cursor and repeat flag.
 */
package com;

class CountEvent extends TimedEvent {
    public final int count;

    public CountEvent(TextCursor textCursor, int count, boolean repeat) {
        super(textCursor, repeat, null);
        this.count = count;
    }
}
