package unnamed;

/** Hears how many bytes a download has brought so far ({@code Helpers.downloadTo}). */
public interface TickListener {
	void onTick(long bytesDownloaded);
}
