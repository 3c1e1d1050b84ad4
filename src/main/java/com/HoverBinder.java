package com;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Toolkit;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Tells each bound focus policy when the keyboard focus comes into its component or leaves it.
 * The focus moves are heard from the toolkit ({@link FocusTracker2}) and handed to the bindings
 * ({@link FocusTracker3}).
 */
public final class HoverBinder {

	static final Object bindingsLock = new Object();
	static final Map<Component, Map<FocusPolicy, Boolean>> bindings = new WeakHashMap<>();
	static final Set<Component> trackedComponents = bindings.keySet();
	static WeakReference<Component> focused;
	static WeakReference<Component> unfocused;
	private static final FocusChangeListener tracker = new FocusTracker3();

	static {
		Toolkit.getDefaultToolkit().addAWTEventListener(new FocusTracker2(), AWTEvent.FOCUS_EVENT_MASK);
	}

	private HoverBinder() {
	}

	/** The policy is told of the focus coming into the component and leaving it from now on. */
	public static void bind(Component component, FocusPolicy policy) {
		synchronized (bindingsLock) {
			bindings.computeIfAbsent(component, c -> new LinkedHashMap<>()).put(policy, null);
		}
	}

	/** The policy is told of no focus move from now on. */
	public static void unbind(FocusPolicy policy) {
		synchronized (bindingsLock) {
			bindings.values().forEach(policies -> policies.remove(policy));
		}
	}

	/** A copy of the bindings, to go through while they change. */
	static Map<Component, Map<FocusPolicy, Boolean>> getBindings() {
		synchronized (bindingsLock) {
			Map<Component, Map<FocusPolicy, Boolean>> copy = new HashMap<>();
			bindings.forEach((component, policies) -> copy.put(component, new LinkedHashMap<>(policies)));
			return copy;
		}
	}

	static void focusTransferred(Component oldComponent, Component newComponent) {
		tracker.onFocusChanged(oldComponent, newComponent);
	}
}
