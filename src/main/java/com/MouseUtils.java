package com;

import java.awt.ComponentOrientation;
import java.awt.Container;
import java.awt.Component;
import java.util.Locale;

import javax.swing.JComponent;
import javax.swing.JOptionPane;

/** Component helpers of the look and feel. */
public final class MouseUtils {

	private MouseUtils() {
	}

	/** Lays the option pane out in the orientation of the default locale. */
	public static void configureOptionPane(JOptionPane pane) {
		pane.applyComponentOrientation(ComponentOrientation.getOrientation(Locale.getDefault()));
	}

	/** Makes the container and every component in it opaque or not. */
	public static void setContainerOpaque(Container container, boolean opaque) {
		if (container instanceof JComponent) {
			((JComponent) container).setOpaque(opaque);
		}
		for (Component child : container.getComponents()) {
			if (child instanceof Container) {
				setContainerOpaque((Container) child, opaque);
			}
		}
	}
}
