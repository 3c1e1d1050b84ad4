package com.selection;

/** How many items a tree or list lets the user select. */
public enum SelectionMode {
	single
}
