/*
 * Forwards only the onEnter callback to the wrapped handler; other callbacks keep the adapter
 * defaults.
 */
package com;

class ForwardingEnterListener extends ListenerAdapter {

	final ItemHandler delegate;

	ForwardingEnterListener(final ItemHandler value) {
		delegate = value;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void onEnter(LabelModel node, ActionHandler context, int hop) {
		delegate.handle(node, context, hop);
	}

}
