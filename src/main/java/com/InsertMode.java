package com;

/** How a plugin is placed against the one its position names. */
public enum InsertMode {
    before, after, any
}
