package unnamed;

/**
 * What receives a transfer's file in place of the SFTP channel ({@link DownloadJob#getWorker}), as a
 * transfer's row reads it ({@link ProgressRowRenderer}): the size received so far. Nothing in the
 * build makes one yet.
 */
public class Config2 {
	private long size;

	public long getSize() {
		return size;
	}
}
