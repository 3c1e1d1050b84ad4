package unnamed;

/** Opens the file browser's spare SFTP channels, one after another, until its session has enough or is closed. */
class RepeatingTask implements Runnable {
	/** How many channels a session keeps ready for transfers. */
	static final int CHANNELS = 2;
	final TransferManager owner;

	RepeatingTask(TransferManager owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		try {
			while (!owner.closed && owner.pending.size() < CHANNELS) {
				owner.queueItem();
			}
		} catch (Exception e) {
			SessionLog.logSession(String.valueOf(e));
		}
	}
}
