/*
 * Forwards only the onExit callback to the wrapped handler; other callbacks keep the adapter
 * defaults.
 */
package com;

class ForwardingExitListener extends ListenerAdapter {

	final ItemHandler delegate;

	ForwardingExitListener(final ItemHandler value) {
		delegate = value;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void onExit(LabelModel node, ActionHandler context, int hop) {
		delegate.handle(node, context, hop);
	}

}
