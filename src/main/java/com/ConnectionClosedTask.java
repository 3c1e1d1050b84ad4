package com;

/** Has a closed terminal connection ({@link ProxyConnection}) let go of its parts, once its close has run. */
class ConnectionClosedTask implements Runnable {
	final ProxyConnection owner;

	ConnectionClosedTask(ProxyConnection owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.release();
	}
}
