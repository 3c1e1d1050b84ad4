package com;

/** A text of the terminal's highlighting, to which spans belong; {@link Pair3} pairs two of them. */
public class Item {
}
