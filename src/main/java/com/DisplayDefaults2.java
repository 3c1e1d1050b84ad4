package com;

import java.awt.Color;

import unnamed.Resources;

/** The menu item looks' defaults: the tint of a selected check or radio item. */
public final class DisplayDefaults2 {
	public static Color backgroundColor = Resources.selection;

	private DisplayDefaults2() {
	}
}
