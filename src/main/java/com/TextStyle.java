package com;

/** The text decorations that a styled span of a label can carry. */
public enum TextStyle {
	strikeThrough, doubleStrikeThrough, waved, underlined, superscript, subscript
}
