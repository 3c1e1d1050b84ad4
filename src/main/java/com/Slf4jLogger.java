/*
 * Maps integer log levels onto an SLF4J logger named after AppContext: 0 is debug, 1 is info, 2 is
 * warn, 3 and 4 are error, and any other value is trace.
 */
package com;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Slf4jLogger implements Logger2 {
    private static final Logger logger = LoggerFactory.getLogger(AppContext.class);

    public boolean isEnabled(int level) {
        return switch (level) {
            case 0 -> logger.isDebugEnabled();
            case 1 -> logger.isInfoEnabled();
            case 2 -> logger.isWarnEnabled();
            case 3, 4 -> logger.isErrorEnabled();
            default -> logger.isTraceEnabled();
        };
    }

    public void log(int level, String message) {
        // Logs with no throwable attached.
        log(level, message, ((Throwable) (null)));
    }

    public void log(int level, String message, Throwable t) {
        String tag = Connection5.getTag();
        // Only the requested level is checked here; the later writes of the fall-through still go
        // through SLF4J's own level checks.
        if (!isEnabled(level)) {
            return;
        }

        // Without a tag only the matching level is written; with one the message falls through to the higher levels.
        switch (level) {
            case 0:
                logger.debug(message, t);
                if (tag == null) {
                    return;
                }
            case 1:
                logger.info(message, t);
                if (tag == null) {
                    return;
                }
            case 2:
                logger.warn(message, t);
                if (tag == null) {
                    return;
                }
            case 3:
            case 4:
                logger.error(message, t);
                if (tag == null) {
                    return;
                }
            // Reached directly for unknown levels and at the end of the fall-through chain, so
            // level 2 with a tag writes warn, error and then trace.
            default:
                logger.trace(message, t);
                break;
        }
    }
}
