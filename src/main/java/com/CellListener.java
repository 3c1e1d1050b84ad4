package com;

/**
 * Hears a walk over the items of a panel: its start, each item entered, visited and left.
 *
 * @param <T>
 *        The type of item walked.
 */
public interface CellListener<T extends LabelModel>
{

	void onStart(T item, ActionHandler<T> context, int hop);

	void onEnter(T item, ActionHandler<T> context, int hop);

	/**
	 * @return True if the walk goes on below the item.
	 */
	boolean onVisit(T item, ActionHandler<T> context, int hop);

	void onExit(T item, ActionHandler<T> context, int hop);

}
