package com;

/** Reads a line that the user types into the terminal, after a prompt, and prints lines there. */
public interface LineInput {

    /** Reads a line without showing what is typed. */
    String readLine(String prompt);

    /** Reads a line, showing what is typed, starting from the given text (or none). */
    String readLine(String prompt, String initial);

    void printLine(String text);
}
