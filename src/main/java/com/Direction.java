package com;

/**
 * The direction in which a slideshow transition moves; the first three stand for a random one and
 * for either axis, the last four are the concrete directions.
 */
public enum Direction {
    random, horizontal, vertical, up, down, left, right;

    public boolean isHorizontal() {
        return this == left || this == right;
    }

    public boolean isVertical() {
        return this == up || this == down;
    }

    /** Whether strips moving this way are measured along the vertical axis: the horizontal moves. */
    public boolean isAxisVertical() {
        return isHorizontal();
    }
}
