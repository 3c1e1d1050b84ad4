package com;

/** The kinds of mouse event that the image canvas handles. */
public enum MouseEventKind {
	mouseWheelMoved, mousePressed, mouseDragged, mouseReleased, mouseEntered, mouseExited, mouseMoved
}
