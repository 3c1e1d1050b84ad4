package com;

import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.Insets;

/**
 * Paints a nine-patch image stretched over a component; its content insets are where the
 * component's own content goes.
 */
public class DisplayState {

	private final NinePatchImage patch;

	public DisplayState(NinePatchImage patch) {
		this.patch = patch;
	}

	public Insets getMargin() {
		return patch == null ? new Insets(0, 0, 0, 0) : patch.getInsets();
	}

	public void paint(Graphics2D g, Component component) {
		if (patch != null) {
			patch.paint(g, 0, 0, component.getWidth(), component.getHeight());
		}
	}
}
