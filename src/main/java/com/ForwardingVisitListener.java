/*
 * Routes onVisit to the wrapped matcher and returns its result; other callbacks keep the adapter
 * defaults.
 */
package com;

class ForwardingVisitListener extends ListenerAdapter {

	final Matcher2 delegate;

	ForwardingVisitListener(final Matcher2 value) {
		delegate = value;
	}

	@Override
	@SuppressWarnings("unchecked")
	public boolean onVisit(LabelModel node, ActionHandler context, int hop) {
		return delegate.matches(node, context, hop);
	}

}
