package com;

import java.util.ArrayList;
import java.util.List;

/** Keeps the pickers of a group, as their fields register them. */
public class PickerHolder<T> {
	private final List<T> items = new ArrayList<>();

	public void register(T item) {
		if (!items.contains(item)) {
			items.add(item);
		}
	}
}
