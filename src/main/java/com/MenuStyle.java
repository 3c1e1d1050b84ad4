package com;

/** How a menu stands; the defaults attach it to its bar. */
public enum MenuStyle {
	attached
}
