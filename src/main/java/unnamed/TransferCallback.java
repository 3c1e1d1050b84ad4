package unnamed;

/** Told that a transfer ({@link DownloadJob}) has ended, under the key it was queued by ({@link ForwardingListener2}). */
public interface TransferCallback {
	void onComplete(DownloadJob job, String key);
}
