package com;

import java.io.IOException;

/** The characters that come from a terminal's host, read one at a time or as a run of text, with a marker the reader keeps. */
public interface CharSource3 {

    char read() throws IOException;

    void unread(char c) throws EndOfInputException;

    /** The run of plain characters (no control characters) that comes next, at most length of them. */
    String readString(int length) throws IOException;

    void unreadAll(char[] characters, int count) throws EndOfInputException;

    boolean isEmpty();

    int getMarker();

    void setMarker(int marker);
}
