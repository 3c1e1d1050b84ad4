/*
 * TimedEvent with no payload beyond its cursor and repeat flag.
 */
package com;

class FlagEvent extends TimedEvent {
    public FlagEvent(TextCursor textCursor, boolean repeat) {
        super(textCursor, repeat, null);
    }
}
