package com;

/**
 * Holder of an obfuscator guard; it starts set, under which a list row's repaint ticker
 * ({@code RepaintAction}) keeps going until its repaints are done.
 */
final class ListState {
    private static int state = 1;

    private ListState() {
    }

    static int getState() {
        return state;
    }
}
