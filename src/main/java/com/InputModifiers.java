package com;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.JRootPane;
import javax.swing.SwingUtilities;

/**
 * Static helpers for input modifiers and the windows that hold components.
 */
public final class InputModifiers {

	private InputModifiers() {
	}

	/** Lays the component out in the default locale's orientation. */
	public static void install(Component component) {
		component.applyComponentOrientation(java.awt.ComponentOrientation.getOrientation(java.util.Locale.getDefault()));
	}

	/** The platform's menu shortcut mask (Ctrl, or Command on a Mac). */
	public static int ctrlMask() {
		return Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx();
	}

	public static boolean isShortcutDown(InputEvent event) {
		return (event.getModifiersEx() & ctrlMask()) != 0;
	}

	public static boolean isCtrlDown(InputEvent event) {
		return isShortcutDown(event);
	}

	public static boolean isAltDown(InputEvent event) {
		return event.isAltDown();
	}

	public static boolean isShiftDown(InputEvent event) {
		return event.isShiftDown();
	}

	public static boolean hasCtrl(int modifiers) {
		return (modifiers & (ctrlMask() | InputEvent.CTRL_MASK)) != 0;
	}

	public static boolean hasAlt(int modifiers) {
		return (modifiers & (InputEvent.ALT_DOWN_MASK | InputEvent.ALT_MASK)) != 0;
	}

	public static boolean hasShift(int modifiers) {
		return (modifiers & (InputEvent.SHIFT_DOWN_MASK | InputEvent.SHIFT_MASK)) != 0;
	}

	/** The hotkey as the user reads it, for example Ctrl+Shift+S. */
	public static String describe(HotkeyData hotkey) {
		StringBuilder text = new StringBuilder();
		if (hotkey.isCtrl()) {
			text.append(InputEvent.getModifiersExText(ctrlMask())).append('+');
		}
		if (hotkey.isAlt()) {
			text.append(InputEvent.getModifiersExText(InputEvent.ALT_DOWN_MASK)).append('+');
		}
		if (hotkey.isShift()) {
			text.append(InputEvent.getModifiersExText(InputEvent.SHIFT_DOWN_MASK)).append('+');
		}
		if (hotkey.hasKeyCode()) {
			text.append(KeyEvent.getKeyText(hotkey.getKeyCode()));
		}
		return text.toString();
	}

	/** The window that holds the component, or the component itself when it is a window; null for none. */
	public static Window windowOf(Component component) {
		return component == null || component instanceof Window ? (Window) component : SwingUtilities.getWindowAncestor(component);
	}

	/** Whether the window is one of a popup's own (no frame or dialog): its look may be changed with the popup's. */
	public static boolean isTopLevel(Window window) {
		return window != null && !(window instanceof java.awt.Frame) && !(window instanceof java.awt.Dialog);
	}

	/** The area inside the container's insets, in its own coordinates. */
	public static java.awt.Rectangle bounds(java.awt.Container container) {
		Insets insets = container.getInsets();
		return new java.awt.Rectangle(insets.left, insets.top, container.getWidth() - insets.left - insets.right,
				container.getHeight() - insets.top - insets.bottom);
	}

	/** The size grown by the insets on each side. */
	public static Dimension adjust(Dimension size, Insets insets) {
		return new Dimension(size.width + insets.left + insets.right, size.height + insets.top + insets.bottom);
	}

	/** The nearest container of the class that holds the component, or null. */
	public static <T> T findAncestor(Component component, Class<T> type) {
		return type.cast(SwingUtilities.getAncestorOfClass(type, component));
	}

	/** The root pane of a window, dialog or frame, or the one that holds the component. */
	public static JRootPane findRootPane(Component component) {
		return SwingUtilities.getRootPane(component);
	}
}
