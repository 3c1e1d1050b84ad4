package com;

/** A value that the program's settings can keep. */
public interface Storable {
}
