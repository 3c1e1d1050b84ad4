/*
 * TimedEvent carrying a single character, timestamped when TimedEvent constructs it.
 */
package com;

class CharEvent extends TimedEvent {
    public final char character;

    public CharEvent(TextCursor textCursor, char c, boolean repeat) {
        super(textCursor, repeat, null);
        this.character = c;
    }
}
