package com;

/**
 * How a tab pane's tabs stand: attached to the content below them, or apart from it.
 */
public enum Mode2 {
	attached, standalone
}
