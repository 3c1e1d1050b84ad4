package com.h;

/** How a combo box shows its choices: as a simple list or as a drop-down. */
public enum DragMode {
	simple, dropdown
}
