package unnamed;

/** Lets go of a closed file browser session's parts, some time after it closed. */
class UpdateRunnable implements Runnable {
	final TransferManager owner;

	UpdateRunnable(TransferManager owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.release();
	}
}
