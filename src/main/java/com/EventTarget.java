package com;

/**
 * Named by {@code EventForwarder} (its target); it stands in no file, and the files in the build
 * use only its name.
 */
public class EventTarget {
}
