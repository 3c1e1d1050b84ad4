package com;

/** How notices are arranged: stacked one above the other from the bottom right corner. */
public enum LayoutMode {
	stack
}
