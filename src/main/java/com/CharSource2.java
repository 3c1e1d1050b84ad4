package com;

import java.io.IOException;

/** The connection that a terminal talks through: a local process or a remote shell. */
public interface CharSource2 {

    String getName();

    int read(char[] buffer, int offset, int length) throws IOException;

    void write(byte[] bytes) throws IOException;

    void writeString(String text) throws IOException;

    boolean isAlive();

    void close();

    /** Waits for the other end to finish, and gives its exit code. */
    int waitFor() throws InterruptedException;

    /** True when characters can be read without waiting. */
    boolean isReady() throws IOException;

    /** Asks for reads that do not wait, where the source can give them; by default its reads are as they are. */
    default void setBlocking(boolean blocking) {
    }
}
