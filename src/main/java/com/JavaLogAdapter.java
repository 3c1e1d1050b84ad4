/*
 * Adapts Logger2's integer message types to java.util.logging, sending every message through one
 * logger named after AppContext.
 */
package com;

import java.util.logging.Level;
import java.util.logging.Logger;

public class JavaLogAdapter implements Logger2 {
    private static final Logger logger = Logger.getLogger(AppContext.class.getName());

    @Override
    public boolean isEnabled(int type) {
        return logger.isLoggable(toLevel(type));
    }

    @Override
    public void log(int type, String msg) {
        this.log(type, msg, (Throwable) null);
    }

    @Override
    public void log(int type, String msg, Throwable thrown) {
        // With no throwable, the two-argument form is used, so no exception is attached to the
        // record.
        if (thrown == null) {
            logger.log(toLevel(type), msg);
        } else {
            logger.log(toLevel(type), msg, thrown);
        }

    }

    /**
     * Types 0, 1 and 2 map to FINE, INFO and WARNING, types 3 and 4 both map to SEVERE, and any
     * other value maps to FINER.
     */
    static Level toLevel(int type) {
        switch (type) {
            case 0:
                return Level.FINE;
            case 1:
                return Level.INFO;
            case 2:
                return Level.WARNING;
            case 3:
            case 4:
                return Level.SEVERE;
            default:
                return Level.FINER;
        }
    }
}
