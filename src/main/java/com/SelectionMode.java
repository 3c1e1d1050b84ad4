package com;

/** The order in which tiles appear: random, a new random order, or cascading from a corner. */
public enum SelectionMode {
    random, randomize, cascade
}
