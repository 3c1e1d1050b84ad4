/*
 * Filters a value with a three-argument predicate. For an iterable it collects the matching items
 * into a new JsonArray. Any other non-null value is tested against itself and returned whole or as
 * null. removeMatching applies the same test to remove items in place.
 */
package com;

import java.util.Iterator;
import java.util.List;

public class ListFilter implements NodeHandler {

	private final TriPredicate predicate;

	public ListFilter(final TriPredicate predicate) {
		this.predicate = predicate;
	}

	@Override
	public Object apply(final Comparison ctx, final Object root, final Object value) {
		final String[] probe = EvalException.probe();
		if (value == null) {
			return null;
		}

		final List<Object> result = new JsonArray();

		if (value instanceof Iterable) {
			for (final Object item : (Iterable) value) {
				// The predicate receives the whole container as well as the item, so it can judge
				// an item relative to its list.
				if (this.predicate.test(ctx, root, value, item)) {
					result.add(item);
				}
				if (probe == null) {
					break;
				}
			}
		}
		else {
			if (this.predicate.test(ctx, root, value, value)) {
				return value;
			}

			return null;
		}

		return result;
	}

	@Override
	public void handle(final Comparison ctx, final DeserializerContext context, final ChainLink link) {
		final Object value = context.value();
		// The context's current value serves as both root and value.
		link.value = apply(ctx, value, value);
	}

	/**
	 * Removes matching items through the iterator; returns false for a null or non-iterable
	 * argument.
	 */
	public boolean removeMatching(final Comparison ctx, final Object root, final Object list) {
		final String[] probe = EvalException.probe();
		if (list == null) {
			return false;
		}

		if (list instanceof Iterable) {
			for (final Iterator<?> it = ((Iterable) list).iterator(); it.hasNext();) {
				final Object item = it.next();
				final boolean matches = this.predicate.test(ctx, root, list, item);
				if (probe == null) {
					return matches;
				}
				if (matches) {
					it.remove();
				}
			}
		}
		else {
			return false;
		}

		return true;
	}

}
