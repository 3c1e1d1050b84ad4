package com;

/** Who asked for a change of the terminal's size: the user (the panel was resized) or the host. */
public enum Clip {
    User,
    Remote
}
