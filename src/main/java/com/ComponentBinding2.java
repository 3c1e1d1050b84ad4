/*
 * Mutable holder pairing a Swing component with a name, a description, a value and enabled and
 * visible flags. The component is held only weakly, so this binding does not keep it reachable.
 * The full constructor routes every value through the public setters and may then update the
 * DiagnosticLog count.
 */
package com;

import java.lang.ref.WeakReference;

import javax.swing.JComponent;

import support.GuardException;

public class ComponentBinding2 {
	
	/**
	 * Weak so the binding never keeps its component alive; the component can be collected while
	 * the binding still exists.
	 */
	private WeakReference<JComponent> component;
	
	private String name;
	
	private String description;
	
	private Object value;
	
	private boolean enabled;
	
	private boolean visible;
	
	public ComponentBinding2() {
		
	}

	/**
	 * Reads the DiagnosticLog count before the setters run and writes back one more than that
	 * reading only when GuardException.code() returns zero; otherwise the count is left as it was.
	 */
	public ComponentBinding2(JComponent component, String name, String description, Object value, boolean enabled, boolean visible) {
		int count = DiagnosticLog.count();
		setComponent(component);
		setName(name);
		setDescription(description);
		setValue(value);
		setEnabled(enabled);
		setVisible(visible);
		if (GuardException.code() == 0) {
			count++;
			DiagnosticLog.setCount(count);
		}
	}

	/**
	 * After setComponent, this returns null once the component has been garbage collected, so
	 * callers must check the result.
	 */
	public JComponent getComponent() {
		return component.get();
	}

	/**
	 * Each call wraps the component in a fresh weak reference and drops the previous one.
	 */
	public void setComponent(JComponent component) {
		this.component = new WeakReference<>(component);
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}
}
