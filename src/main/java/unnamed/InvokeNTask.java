package unnamed;

/** Lets go of a closed popup's parts, once its delay has passed. */
class InvokeNTask implements Runnable {
	final AutoCompleteDialog owner;

	InvokeNTask(AutoCompleteDialog owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.releaseResources();
	}
}
