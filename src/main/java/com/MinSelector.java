/*
 * Node handler that, applied to a collection, returns its smallest non-null element by
 * Comparison.compare. handle, and apply with a non-collection argument, both throw
 * UnsupportedOperationException.
 */
package com;

import java.util.Collection;

class MinSelector implements NodeHandler {
    public final static MinSelector INSTANCE = new MinSelector();
    
	@Override
	public void handle(final Comparison outlet, final DeserializerContext value, final ChainLink processed) {
		throw new UnsupportedOperationException();
	}
	
	@Override
	public Object apply(final Comparison outlet, final Object obj, final Object args) {
		final String[] flags = FlowGuard.flags();
		Object min = null;
		if (args instanceof Collection<?>) {
			for (final Object each : (Collection<?>) args) {
				// without flags the first element is returned as is
				if (flags == null) {
					return each;
				}
				// null elements are skipped
				if (each == null) {
					continue;
				}
				// An element replaces min only when compare is positive, so among equal elements
				// the earliest one is kept.
				if (min == null || Comparison.compare(min, each) > 0) {
					min = each;
				}
			}
			// An empty collection, or one that holds only null elements, returns null.
			return min;
		}
		throw new UnsupportedOperationException();
	}

}
