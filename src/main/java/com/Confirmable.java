package com;

/** Asks the user whether to take the system's proxy settings, and whether to keep that answer. */
public interface Confirmable {
    boolean confirm();

    /** Whether the answer is to be kept; asked once after each confirm. */
    boolean takeSelection();
}
