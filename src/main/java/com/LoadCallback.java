package com;

import java.util.List;

import javax.swing.SwingUtilities;

/** Takes the children that a provider loaded for a node, or its error, to the event thread. */
class LoadCallback implements ResultCallback {
	final NodeLoadTask request;

	LoadCallback(NodeLoadTask request) {
		this.request = request;
	}

	@Override
	public void onSuccess(List items) {
		SwingUtilities.invokeLater(new NodeLoadTask2(this, items));
	}

	@Override
	public void onError(Throwable error) {
		SwingUtilities.invokeLater(new FailureTask(this, error));
	}
}
