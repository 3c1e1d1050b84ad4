package com;

/**
 * The side of a panel at which a docked part stands.
 */
public enum BoundedPanel {
	top, left, bottom, right
}
