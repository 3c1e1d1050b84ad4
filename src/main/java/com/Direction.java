package com;

/**
 * The direction in which a slideshow transition moves; the first three stand for a random one and
 * for either axis, the last four are the concrete directions.
 */
public enum Direction {
    random, horizontal, vertical, up, down, left, right
}
