package com;

/** The side from which a strip transition starts, or both sides in turn. */
public enum Side {
    random, left, right, alternate
}
