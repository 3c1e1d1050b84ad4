package com;

import java.lang.reflect.ParameterizedType;
import java.util.Locale;

import javax.swing.JComponent;

/**
 * A localisation updater: puts the current text of a key into a component of the class that is its type
 * argument, when {@link Messages} shows the key in such a component.
 */
public abstract class TextTemplate<T extends JComponent> implements ComponentHandler<T> {

	@Override
	public Class getComponentClass() {
		return (Class) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
	}

	@Override
	public void handle(T component, String key, XmlValueNode value, Object... args) {
		apply(component, key, value, args);
	}

	public abstract void apply(T component, String key, XmlValueNode value, Object... args);

	/** The value's text in the current language, else its default text, with the arguments put in; null without one. */
	protected String resolveText(XmlValueNode value, Object... args) {
		String text = value == null ? null : value.lookupText(Locale.getDefault().getLanguage(), true);
		return text == null ? null : String.format(text, args);
	}

	/** The prefix and the value's own value with the arguments put in; null without one. */
	protected String resolveValue(String prefix, XmlValueNode value, Object... args) {
		return value == null || value.getValue() == null ? null : prefix + String.format(value.getValue(), args);
	}
}
