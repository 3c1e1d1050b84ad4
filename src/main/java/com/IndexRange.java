/*
 * Immutable holder of a base and an inclusive min–max range; size counts both ends, so min 3 and
 * max 7 give 5.
 */
package com;

final class IndexRange {

    private final int base;
    private final int min;
    private final int max;


    public IndexRange(int base, int min, int max) {
        this.base = base;
        this.min = min;
        this.max = max;
    }

    public int getBase() {
        return base;
    }

    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }

    public int size() {
        return max - min + 1;
    }
}
