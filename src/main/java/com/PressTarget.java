package com;

/**
 * The owner of {@code PressListener}: a mouse press activates it unless it is locked. It stands in
 * no file; the files in the build use only this of it.
 */
abstract class PressTarget {
    boolean locked;

    abstract void activate();
}
