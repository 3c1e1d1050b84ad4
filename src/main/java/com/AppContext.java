package com;

/**
 * The SSH code's entry and shared settings: for now its logger, which the logging adapters name
 * their log after. Nothing is logged until a logger is set.
 */
public class AppContext {
    private static Logger2 logger = new NullListener();

    public static Logger2 getLogger() {
        return logger;
    }

    /** The SSH core's setting of the given name: for an algorithm, the class that implements it. */
    public static String decodeName(String name) {
        return com.jcraft.jsch.JSch.getConfig(name);
    }

    public static void setLogger(Logger2 value) {
        logger = value == null ? new NullListener() : value;
    }
}
