package com;

import java.io.IOException;

public interface Connection2 {

    boolean isConnected();

    void connect() throws IOException;

    void disconnect();

    void reset();

    /** An obfuscator guard that the terminal's watcher reads ({@link WatcherThread}): set, under which it stops when interrupted. */
    static String getDIRTY() {
        return "";
    }
}
