package com;

/** How a text wraps; the themes' defaults use multiline. */
public enum WrapMode {
	multiline
}
