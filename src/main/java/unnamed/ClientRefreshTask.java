package unnamed;

/** Applies the permissions dialog's choice to its files, in the background ({@link ContextTaskListener}). */
class ClientRefreshTask implements Runnable {
	final ContextTaskListener owner;

	ClientRefreshTask(ContextTaskListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.host.applyChanges();
	}
}
