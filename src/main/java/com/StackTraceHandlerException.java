/*
 * Unchecked exception with the four standard RuntimeException constructors. It also holds a
 * static, class-wide array of GuardException handlers that is read and replaced through a static
 * getter and setter.
 */
package com;

import support.GuardException;

public class StackTraceHandlerException extends RuntimeException {

    private static GuardException[] handlers;

    static {
        if (getHandlers() != null) {
            setHandlers(new GuardException[2]);
        }
    }

    public StackTraceHandlerException() {
    }

    public StackTraceHandlerException(String message) {
        super(message);
    }

    public StackTraceHandlerException(String message, Throwable cause) {
        super(message, cause);
    }

    public StackTraceHandlerException(Throwable cause) {
        super(cause);
    }

    /**
     * Stores the reference as given, so every caller shares the same array object.
     */
    public static void setHandlers(GuardException[] handlers) {
        StackTraceHandlerException.handlers = handlers;
    }

    public static GuardException[] getHandlers() {
        return handlers;
    }
}
