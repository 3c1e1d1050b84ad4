package com;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JComponent;

import com.h.DragMode;

/**
 * The controller of a movable panel: a drag on the panel moves its window ({@link DragHandler}), inside
 * its inset where it is bounded; its listeners hear the pointer come in and leave and a drag begin and
 * end; and components that follow it are placed again whenever they move or change size
 * ({@link ComponentSyncListener}). It also holds an obfuscator guard: its readers take their normal path
 * while the guard is not 0.
 */
public class LayoutController {

	private static int state = 1;

	public static int getState() {
		return state;
	}

	final JComponent component;
	/** Whether a drag begins only inside the panel less its inset. */
	boolean bounded;
	private final int inset;
	/** Whether followed components are placed again when they move or change size. */
	boolean e = true;
	/** Set until the first drag of a press begins it. */
	boolean pendingStart;
	Object pendingTarget;
	private DragMode dragMode = DragMode.simple;
	private final List<LCCallbacks> listeners = new CopyOnWriteArrayList<>();

	public LayoutController(JComponent component, boolean bounded, int inset) {
		this.component = component;
		this.bounded = bounded;
		this.inset = inset;
		DragHandler drag = new DragHandler(this);
		component.addMouseListener(drag);
		component.addMouseMotionListener(drag);
		component.addMouseListener(new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent event) {
				pendingStart = true;
				pendingTarget = event.getComponent();
			}

			@Override
			public void mouseReleased(MouseEvent event) {
				if (!pendingStart) {
					listeners.forEach(l -> l.onEnd(LayoutController.this));
				}
				pendingStart = false;
			}

			@Override
			public void mouseEntered(MouseEvent event) {
				listeners.forEach(l -> l.onEnter(LayoutController.this));
			}

			@Override
			public void mouseExited(MouseEvent event) {
				listeners.forEach(l -> l.onExit(LayoutController.this));
			}
		});
	}

	public void addListener(LCCallbacks listener) {
		listeners.add(listener);
	}

	int getInset() {
		return inset;
	}

	void setDragMode(DragMode dragMode) {
		this.dragMode = dragMode;
	}

	public DragMode getDragMode() {
		return dragMode;
	}

	/** Tells the listeners that a drag has begun. */
	void beginDrag() {
		listeners.forEach(l -> l.onBegin(this));
	}

	/** The component follows: it is placed at the bounds that the supplier gives whenever it moves or changes size, then the handler is told. */
	public void follow(Component follower, ValueProvider<Rectangle> bounds, CompletionHandler done) {
		follower.addComponentListener(new ComponentSyncListener(this, follower, bounds, done));
	}

	/** Places the component at the bounds that the supplier gives, unless it is there already. */
	void b(Component follower, ValueProvider bounds) {
		Rectangle target = (Rectangle) bounds.get();
		if (!follower.getBounds().equals(target)) {
			follower.setBounds(target);
		}
	}
}
