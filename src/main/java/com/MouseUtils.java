package com;

import java.awt.ComponentOrientation;
import java.awt.Container;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.awt.event.MouseEvent;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.plaf.UIResource;
import javax.swing.plaf.basic.BasicGraphicsUtils;

/** Component helpers of the look and feel. */
public final class MouseUtils {

	/** The thread of the latest smooth scroll; an older one stops when a newer one starts. */
	private static volatile Thread scrollThread;

	private MouseUtils() {
	}

	/** Scrolls the pane smoothly, on a thread of its own, until the point is at its top left. */
	public static void scrollTo(JScrollPane pane, int x, int y) {
		startScroll(pane.getHorizontalScrollBar(), x);
		startScroll(pane.getVerticalScrollBar(), y);
	}

	private static void startScroll(JScrollBar bar, int target) {
		int value = Math.max(bar.getMinimum(), Math.min(target, bar.getMaximum() - bar.getVisibleAmount()));
		if (value != bar.getValue()) {
			Thread thread = new Thread(new ScrollAnimator(bar, value, value > bar.getValue() ? 1 : -1));
			thread.setDaemon(true);
			thread.start();
		}
	}

	static void bindThread(Thread thread) {
		scrollThread = thread;
	}

	static Thread owningThread() {
		return scrollThread;
	}

	static void setActiveThread(Thread thread) {
		scrollThread = thread;
	}

	static Thread getActiveThread() {
		return scrollThread;
	}

	/** Lays the option pane out in the orientation of the default locale. */
	/** Lays the component out in the default locale's orientation. */
	public static void install(Component component) {
		component.applyComponentOrientation(ComponentOrientation.getOrientation(Locale.getDefault()));
	}

	/** Whether the user can work the component now: it is enabled. */
	public static boolean isInteractive(JComponent component) {
		return component.isEnabled();
	}

	/** The components inside the parent whose text (a label's or a button's) holds the filter, in any case. */
	public static java.util.List<Component> collectComponents(String filter, Component parent) {
		java.util.List<Component> found = new java.util.ArrayList<>();
		String wanted = filter.toLowerCase(Locale.ROOT);
		if (parent instanceof Container) {
			for (Component child : ((Container) parent).getComponents()) {
				String text = child instanceof javax.swing.JLabel ? ((javax.swing.JLabel) child).getText()
						: child instanceof javax.swing.AbstractButton ? ((javax.swing.AbstractButton) child).getText() : null;
				if (text != null && !wanted.isEmpty() && text.toLowerCase(Locale.ROOT).contains(wanted)) {
					found.add(child);
				}
				found.addAll(collectComponents(filter, child));
			}
		}
		return found;
	}

	/** A new colour equal to the given one. */
	public static java.awt.Color copyColor(java.awt.Color color) {
		return new java.awt.Color(color.getRed(), color.getGreen(), color.getBlue(), color.getAlpha());
	}

	/** The larger width and the larger height of the two sizes. */
	public static Dimension addSizes(Dimension a, Dimension b) {
		return new Dimension(Math.max(a.width, b.width), Math.max(a.height, b.height));
	}

	/** The insets with left and right swapped, for right-to-left orientation. */
	public static Insets mirror(Insets insets) {
		return new Insets(insets.top, insets.right, insets.bottom, insets.left);
	}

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

	/** Makes the components (a row of buttons) as wide as the widest of them. */
	public static void prepareComponents(Component[] components) {
		int width = 0;
		for (Component component : components) {
			component.setPreferredSize(null);
			width = Math.max(width, component.getPreferredSize().width);
		}
		for (Component component : components) {
			component.setPreferredSize(new Dimension(width, component.getPreferredSize().height));
		}
	}

	/** The window that has the focus now, or null. */
	public static java.awt.Window getActiveWindow() {
		return java.awt.KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow();
	}

	/** Whether the event asks for a context menu: the platform's trigger or the right button. */
	public static boolean isPopupTrigger(MouseEvent e) {
		return e.isPopupTrigger() || SwingUtilities.isRightMouseButton(e);
	}

	/** The window a dialog goes on when it is given none: the focused one, else the first one showing. */
	public static java.awt.Window defaultOwner() {
		java.awt.Window focused = java.awt.KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusedWindow();
		if (focused != null) {
			return focused;
		}
		for (java.awt.Window window : java.awt.Window.getWindows()) {
			if (window.isShowing()) {
				return window;
			}
		}
		return null;
	}

	/** Whether the event is of the left (primary) mouse button. */
	public static boolean isPrimaryButton(MouseEvent e) {
		return SwingUtilities.isLeftMouseButton(e);
	}

	/** The focus may go from the popup to the component without the popup hiding itself. */
	public static void attachPopup(Component component, com.briletix.PopupDialog popup) {
		popup.attach(component);
	}

	/** Where the pointer is, in the component's coordinates. */
	public static Point locationOf(Component component) {
		Point pointer = java.awt.MouseInfo.getPointerInfo().getLocation();
		SwingUtilities.convertPointFromScreen(pointer, component);
		return pointer;
	}

	/** The metrics of the look and feel's label font. */
	public static FontMetrics defaultMetrics() {
		return new javax.swing.JLabel().getFontMetrics(javax.swing.UIManager.getFont("Label.font"));
	}

	/** Whether the tab pane has no tabs. */
	public static boolean isEmpty(javax.swing.JTabbedPane tabs) {
		return tabs.getTabCount() == 0;
	}

	/** Whether a component inside the container can take the focus. */
	public static boolean hasFocusableChild(Container container) {
		for (Component child : container.getComponents()) {
			if (child.isFocusable() || child instanceof Container && hasFocusableChild((Container) child)) {
				return true;
			}
		}
		return false;
	}

	/** Whether the component is the ancestor itself or lies inside it. */
	public static boolean isAncestorOf(Component ancestor, Component component) {
		return component != null && SwingUtilities.isDescendingFrom(component, ancestor);
	}

	/** A picture of the component as it is painted now. */
	public static BufferedImage snapshot(JComponent component) {
		BufferedImage image = new BufferedImage(Math.max(1, component.getWidth()), Math.max(1, component.getHeight()), BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = image.createGraphics();
		component.paint(g);
		g.dispose();
		return image;
	}

	/** The component's bounds in its window's coordinates. */
	public static Rectangle boundsInWindow(Component component) {
		return SwingUtilities.convertRectangle(component.getParent(), component.getBounds(), InputModifiers.windowOf(component));
	}

	/** The component's bounds in its root pane's coordinates. */
	public static Rectangle getBounds(JComponent component) {
		return SwingUtilities.convertRectangle(component.getParent(), component.getBounds(), component.getRootPane());
	}

	/** Runs the task on the event thread, after what is queued there. */
	public static void runLater(Runnable task) {
		SwingUtilities.invokeLater(task);
	}

	/** Where a click switches the toggle: all of it, in its own coordinates. */
	public static Rectangle getToggleBounds(JComponent toggle) {
		return new Rectangle(toggle.getSize());
	}

	public static FontMetrics getFontMetrics(JComponent component, Graphics2D g, Font font) {
		return component.getFontMetrics(font);
	}

	/** Turns on the desktop's text antialiasing; answers the hints to restore afterwards. */
	public static Map<Object, Object> applyRenderingHints(Graphics g) {
		Graphics2D g2 = (Graphics2D) g;
		Map<Object, Object> old = new HashMap<>(g2.getRenderingHints());
		Object desktop = Toolkit.getDefaultToolkit().getDesktopProperty("awt.font.desktophints");
		if (desktop instanceof Map) {
			g2.addRenderingHints((Map<?, ?>) desktop);
		} else {
			g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		}
		return old;
	}

	public static void restoreRenderingHints(Graphics g, Map<Object, Object> hints) {
		((Graphics2D) g).setRenderingHints(hints);
	}

	/** Draws the text with the character at the index underlined (none when the index is -1). */
	public static void drawStringUnderlineCharAt(Graphics g, String text, int underlinedIndex, int x, int y) {
		BasicGraphicsUtils.drawStringUnderlineCharAt(g, text, underlinedIndex, x, y);
	}

	/** Whether the component's border was set by the program rather than by its look and feel. */
	public static boolean hasCustomBorder(JComponent component) {
		return component.getBorder() != null && !(component.getBorder() instanceof UIResource);
	}
}
