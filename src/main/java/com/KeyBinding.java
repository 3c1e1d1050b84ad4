/*
 * Pairs a binding name with one or more key strokes in final fields.
 */
package com;

import java.util.Collections;
import java.util.List;

import javax.swing.KeyStroke;

import org.jetbrains.annotations.NotNull;

public class KeyBinding {
    private final String name;
    private final List<KeyStroke> keyStrokes;

    public KeyBinding(@NotNull String name, @NotNull KeyStroke keyStroke) {
        // Wraps the stroke in Collections.singletonList, which rejects modification.
        this(name, Collections.singletonList(keyStroke));
    }

    public KeyBinding(@NotNull String name, @NotNull List<KeyStroke> keyStrokes) {
        this.name = name;
        // Stores the caller's list itself, so later edits to that list show through getKeyStrokes.
        this.keyStrokes = keyStrokes;
    }

    @NotNull
    public String getName() {
        return this.name;
    }

    @NotNull
    public List<KeyStroke> getKeyStrokes() {
        return this.keyStrokes;
    }
}
