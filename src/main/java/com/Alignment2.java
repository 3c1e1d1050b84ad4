package com;

/** The side of its component on which a tool tip or a hint is shown. */
public enum Alignment2 {
	down, trailing
}
