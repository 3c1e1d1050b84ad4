package com;

import java.awt.Component;

/** Told when the keyboard focus moves from one component to another (either may be null). */
public interface FocusChangeListener {

	void onFocusChanged(Component oldComponent, Component newComponent);
}
