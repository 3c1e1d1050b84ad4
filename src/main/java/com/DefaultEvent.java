/*
 * Non-repeat TimedEvent on a fresh empty-buffer cursor at position -100.
 */
package com;

class DefaultEvent extends TimedEvent {
    public DefaultEvent() {
        super(new TextCursor(new StringBuffer(), -100), false, null);
    }
}
