/*
 * When run, dispatches a ready-status command, built with the host, back to that same host.
 */
package com;

import unnamed.ActionCommand2;

class DeferredInvokeTask implements Runnable {

	final ActionHost host;

	DeferredInvokeTask(ActionHost host) {
		this.host = host;
	}

	@Override
	public void run() {
		host.dispatch(new ActionCommand2(host, ActionCommand2.STATUS_READY));
	}

}
