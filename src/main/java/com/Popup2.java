package com;

import java.awt.AlphaComposite;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import support.GuardException;

/**
 * A popup inside a window: it lies on the window's popup layer ({@link LayerManager}), fades in
 * when it is put there and fades out when it is dismissed, then leaves the layer. Its listeners
 * ({@link TaskBase}) hear it about to show, shown and closed.
 */
public class Popup2 extends JComponent {

	/** Obfuscator guard arrays; their readers take their normal path while they are set. */
	private static final guard.GuardException[] guards = new guard.GuardException[0];
	private static final GuardException[] states = new GuardException[0];

	boolean focusOnShow = true;
	Component focusComponent;
	boolean animated = true;
	float opacity = 1f;
	Transition transition = Transition.fadeIn;
	final Ticker animator;
	private final List<TaskBase> listeners = new ArrayList<TaskBase>();

	public Popup2() {
		setOpaque(false);
		setLayout(new BorderLayout());
		setBorder(BorderFactory.createEmptyBorder(6, 6, 6, 6));
		setFocusCycleRoot(true);
		animator = new Ticker("", UiDefaults.frameDelay, e -> fadeStep());
		addAncestorListener(new FadeInAncestorListener(this));
	}

	static guard.GuardException[] getGuards() {
		return guards;
	}

	static GuardException[] getStateArray() {
		return states;
	}

	public void addListener(TaskBase listener) {
		listeners.add(listener);
	}

	/** Shows the popup as a modal one over the component's window, centred, filling its width or height if asked. */
	public void show(Component parent, boolean fillWidth, boolean fillHeight) {
		fire(0);
		LayerManager.addToComponentWithOptions(parent, this, fillWidth, fillHeight);
		fire(1);
	}

	/** Shows the popup on the popup layer of the component's window; it takes the focus if it should. */
	public void show(Component invoker) {
		fire(0);
		LayerManager.addToComponentWithFocus(invoker, this, focusOnShow);
		fire(1);
	}

	/** Fades the popup out; it leaves its layer when it has faded. */
	public void dismiss() {
		if (getParent() == null) {
			return;
		}
		if (animated) {
			transition = Transition.fadeOut;
			animator.start();
		} else {
			removeFromLayer();
		}
	}

	private void fadeStep() {
		opacity = Math.max(0f, Math.min(1f, opacity + (transition == Transition.fadeIn ? 0.1f : -0.1f)));
		applyOpacity();
		if (transition == Transition.fadeIn ? opacity >= 1f : opacity <= 0f) {
			animator.stop();
			if (transition == Transition.fadeOut) {
				removeFromLayer();
			}
		}
	}

	private void removeFromLayer() {
		Container parent = getParent();
		if (parent != null) {
			parent.remove(this);
		}
	}

	/** The popup has left its layer. */
	void closePopup() {
		animator.stop();
		fire(2);
	}

	private void fire(int stage) {
		for (TaskBase listener : new ArrayList<TaskBase>(listeners)) {
			if (stage == 0) {
				listener.reset();
			} else if (stage == 1) {
				listener.start();
			} else {
				listener.finish();
			}
		}
	}

	void applyOpacity() {
		repaint();
	}

	/** Whether the focus is inside the popup (what {@link ShowingFlag} reports): it closes when the focus leaves. */
	void setShowing(boolean focused) {
		if (!focused) {
			dismiss();
		}
	}

	/** The focus goes into the popup: to its first focusable part, or to itself. */
	@Override
	public void transferFocus() {
		Component first = getFocusTraversalPolicy().getDefaultComponent(this);
		(first != null ? first : this).requestFocusInWindow();
	}

	/** Places the popup at the rectangle given in the component's coordinates. */
	void positionAt(Component component, int x, int y, int width, int height) {
		Point location = getParent() == null ? new Point(x, y) : SwingUtilities.convertPoint(component, x, y, getParent());
		setBounds(location.x, location.y, width, height);
	}

	void positionWithin(Component component, Rectangle bounds) {
		positionAt(component, bounds.x, bounds.y, bounds.width, bounds.height);
	}

	void updateBounds(Component component, Rectangle bounds) {
		positionWithin(component, bounds);
		revalidate();
	}

	@Override
	public void paint(Graphics g) {
		Graphics2D g2 = (Graphics2D) g.create();
		g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, opacity));
		super.paint(g2);
		g2.dispose();
	}

	@Override
	protected void paintComponent(Graphics g) {
		if (LayerManager.getDefaultStyle() == Style.bordered) {
			g.setColor(new Color(250, 250, 250));
			g.fillRoundRect(0, 0, getWidth() - 1, getHeight() - 1, 8, 8);
			g.setColor(Color.GRAY);
			g.drawRoundRect(0, 0, getWidth() - 1, getHeight() - 1, 8, 8);
		}
	}
}
