package unnamed;

/** Lets go of a channel that opened after its file browser's session was closed. */
class RefreshTask6 implements Runnable {
	final TransferManager owner;
	final com.Connection4 channel;

	RefreshTask6(TransferManager owner, com.Connection4 channel) {
		this.owner = owner;
		this.channel = channel;
	}

	@Override
	public void run() {
		channel.disconnect();
	}
}
