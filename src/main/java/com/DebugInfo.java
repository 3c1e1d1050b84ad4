package com;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JScrollPane;

/** A scroll pane with a preferred width and a border of a given width. */
public class DebugInfo extends JScrollPane {

	/** Obfuscator guard array; its callers take their normal path while it is unset. */
	private static int[] guard;

	public static int[] getGuard() {
		return guard;
	}


	private int preferredWidth = -1;

	private static final java.util.Set<javax.swing.JComponent> registered =
			java.util.Collections.newSetFromMap(new java.util.WeakHashMap<>());

	/** Keeps the component among those that the look and feel has made, while it lives. */
	public static void registerComponent(javax.swing.JComponent component) {
		registered.add(component);
	}

	public DebugInfo(Component view) {
		super(view);
	}

	public DebugInfo(Component view, boolean drawBorder) {
		super(view);
		if (!drawBorder) {
			setBorder(BorderFactory.createEmptyBorder());
		}
	}

	public void setPreferredWidth(int width) {
		preferredWidth = width;
	}

	public void setBorderWidth(int width) {
		setBorder(BorderFactory.createEmptyBorder(width, width, width, width));
	}

	@Override
	public Dimension getPreferredSize() {
		Dimension size = super.getPreferredSize();
		return preferredWidth < 0 ? size : new Dimension(preferredWidth, size.height);
	}
}
