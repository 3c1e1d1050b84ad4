/*
 * When run, it hands a CallbackRunner that wraps this task to the owner's executor instead of
 * doing the work on the calling thread.
 */
package com;

class ExecuteTask implements Runnable {
	final ExecutorOwner owner;
	final String name;
	ExecuteTask(ExecutorOwner e,String l) {
		super();
		this.owner=e;
		this.name = l;
	}

	@Override
	public void run() {
		owner.executor.execute(new CallbackRunner(this));
	}
}
