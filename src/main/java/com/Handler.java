package com;

/**
 * The shape of the text cursor. The order is that of the cursor style parameter 1 to 6 of the
 * host's request, so {@code values()[n - 1]} is the shape the host asks for with n.
 */
public enum Handler {
    BLINK_BLOCK,
    STEADY_BLOCK,
    BLINK_UNDERLINE,
    STEADY_UNDERLINE,
    BLINK_BAR,
    STEADY_BAR
}
