/*
 * Forwards only the onStart callback to the wrapped handler; other callbacks keep the adapter
 * defaults.
 */
package com;

class ForwardingStartListener extends ListenerAdapter {

	final ItemHandler delegate;

	ForwardingStartListener(final ItemHandler value) {
		delegate = value;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void onStart(LabelModel node, ActionHandler context, int hop) {
		delegate.handle(node, context, hop);
	}

}
