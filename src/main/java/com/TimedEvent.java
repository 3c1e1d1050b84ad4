/*
 * Base for cursor events, stamped with System.nanoTime at construction; the stamps are only
 * comparable with each other within one JVM run.
 */
package com;

abstract class TimedEvent {
    public final long timestamp;
    public final boolean repeat;
    public final TextCursor source;

    private TimedEvent(TextCursor textCursor, boolean repeat) {
        this.source = textCursor;
        this.repeat = repeat;
        this.timestamp = System.nanoTime();
    }

    /**
     * keyMap is accepted but not stored.
     */
    TimedEvent(TextCursor source, boolean repeat, KeyMap keyMap) {
        this(source, repeat);
    }
}
