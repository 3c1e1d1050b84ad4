package com;

import org.jetbrains.annotations.NotNull;

/**
 * Defines a color palette
 */
public interface Palette {
    /**
     * The main palette color
     */
    @NotNull KeyBinding getPrimary();

    /**
     * The complementary palette color
     */
    @NotNull KeyBinding getSecondary();

    /**
     * The accent color
     */
    @NotNull KeyBinding getAccent();

    /**
     * The secondary highlight palette color
     */
    @NotNull KeyBinding getHighlight2();

    /**
     * The shadow color for the secondary palette color
     */
    @NotNull KeyBinding getShadow2();

    /**
     * The secondary palette color border
     */
    @NotNull KeyBinding getBorder2();

    /**
     * The hover item palette variation
     */
    @NotNull KeyBinding getHover();

    /**
     * The focus item palette variation
     */
    @NotNull KeyBinding getFocus();

    /**
     * The selection item palette variation
     */
    @NotNull KeyBinding getSelection();

    /**
     * The disabled item palette variation
     */
    @NotNull KeyBinding getDisabled();
}
