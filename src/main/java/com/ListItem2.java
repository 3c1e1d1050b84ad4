package com;

import javax.swing.Icon;

/** An item of a {@link CustomList}: its value, shown as text, the key its cell is kept under, and its icon. */
public class ListItem2 {
	private final String key;
	private Object value;
	private final Icon icon;

	public ListItem2(String key, Object value, Icon icon) {
		this.key = key;
		this.value = value;
		this.icon = icon;
	}

	public String getKey() {
		return key;
	}

	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}

	public Icon getIcon() {
		return icon;
	}
}
