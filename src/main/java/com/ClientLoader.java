package com;

/** Hears the items of a loaded tree reset, added, removed and changed. */
public interface ClientLoader<E extends Holder> {
	void onReset();

	void onAdd(E element);

	void onRemove(E element);

	void onUpdate(E element);
}
