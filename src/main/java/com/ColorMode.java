package com;

/** The part of a {@link ColorSwatch} under the mouse: the two colours and the swap and reset corners. */
public enum ColorMode {
    foreground, background, colorSwitch, colorReset
}
