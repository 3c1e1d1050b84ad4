package com;

/**
 * Decides whether an item matches.
 *
 * @param <T>
 *        The type of item checked.
 */
public interface Matcher2<T extends LabelModel>
{

	/**
	 * Checks whether the item matches.
	 * @param item
	 *        The item to check.
	 * @return True if the item matches.
	 */
	boolean matches(T item, ActionHandler<T> idx, int paramsSize);

}
