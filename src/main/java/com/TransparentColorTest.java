package com;

/**
 * Compares the whole packed int, so any other alpha or colour value is rejected.
 */
public class TransparentColorTest implements IndexFilter {

    @Override
    public boolean accepts(int index) {
        // accepts only opaque black
        return index == 0xFF000000;
    }
}
