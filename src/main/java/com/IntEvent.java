/*
 * TimedEvent carrying a single int value plus its cursor and repeat flag.
 */
package com;

class IntEvent extends TimedEvent {
    public final int value;

    public IntEvent(TextCursor textCursor, int value, boolean repeat) {
        super(textCursor, repeat, null);
        this.value = value;
    }
}
