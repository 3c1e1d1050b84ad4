package com;

import com.thoughtworks.xstream.annotations.XStreamConverter;
import com.thoughtworks.xstream.converters.extended.ToStringConverter;

import java.io.Serializable;

import javax.swing.JComponent;

/**
 * The kind of component that a skin's style is for (the style's root), written in the XML as its
 * name. Within the kind, a component takes the style of its own name ({@link #keyFor}), the
 * kind's default style being the one of a blank name. It stands in no file; written from
 * {@code SkinData} and {@code StyleDefinition}.
 */
@XStreamConverter(ToStringConverter.class)
public final class ComponentKey implements Serializable {

	private final String name;

	public ComponentKey(String name) {
		this.name = name;
	}

	/** The name of the component's style in this kind: the component's name, or blank. */
	public String keyFor(JComponent component) {
		String key = component.getName();
		return key != null ? key : "";
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof ComponentKey && name.equals(((ComponentKey) other).name);
	}

	@Override
	public int hashCode() {
		return name.hashCode();
	}

	@Override
	public String toString() {
		return name;
	}
}
