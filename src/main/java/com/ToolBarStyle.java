package com;

/** How a tool bar is drawn: attached to the side of its container. */
public enum ToolBarStyle {
	attached
}
