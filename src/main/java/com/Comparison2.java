package com;

/** The comparison operators of a JSON path filter. */
public enum Comparison2 {
    EQ, NE, GE, GT, LE, LT
}
