package com;

/**
 * Handles one item of a walk.
 *
 * @param <T>
 *        The type of item handled.
 */
public interface ItemHandler<T extends LabelModel>
{

	void handle(T item, ActionHandler<T> context, int hop);

}
