package com;

import java.awt.Color;
import java.awt.Component;

public interface StyleApplier<T extends LabelModel> {
    /**
     * Applies the style to the target.
     */
    void apply(T target);

    /**
     * Applies the given colors to the target.
     */
    void applyColors(T target, Color fg, Color bg);

    /**
     * Applies the given components to the target.
     */
    void applyComponents(T target, java.awt.Component comp1, java.awt.Component comp2);
}
