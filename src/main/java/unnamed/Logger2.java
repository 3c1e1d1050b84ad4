package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

/** The program's log: messages at the debug, info and plain log levels. */
public final class Logger2 {
    private static final Logger LOG = Logger.getLogger(Logger2.class.getName());

    private Logger2() {
    }

    public static void log(String message) {
        LOG.log(Level.INFO, message);
    }

    public static void info(String message) {
        LOG.log(Level.INFO, message);
    }

    public static void debug(String message) {
        LOG.log(Level.FINE, message);
    }
}
