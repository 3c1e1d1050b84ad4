package com;

/** How mouse reports are encoded. */
public enum MouseFormat {
    /** Three bytes after {@code ESC [ M}, each the value plus 32. */
    DEFAULT,
    /** {@code ESC [ <} with decimal values, ending in M or m (mode 1006). */
    SGR
}
