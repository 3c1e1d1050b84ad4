package com;

/** How a tool tip is shown: as a plain Swing tool tip, or as the program's own. */
public enum Alignment {
	swing, custom
}
