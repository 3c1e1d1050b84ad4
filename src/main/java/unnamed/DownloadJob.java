package unnamed;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import com.jcraft.jsch.SftpProgressMonitor;

/**
 * A transfer of the file browser: a remote file fetched to a local path, or a local file or folder
 * (with all it holds) sent to a remote path, over the SFTP channel of its session
 * ({@link TransferManager}); its listeners hear its end ({@link Event2}), and its callback through the
 * queue that runs it ({@link Updater}). Written from its callers.
 */
public class DownloadJob implements Runnable, SftpProgressMonitor {
	public static final int STATE_IDLE = 0;
	public static final int STATE_QUEUED = 1;
	public static final int STATE_COMPLETE = 2;
	public static final int STATE_ERROR = 3;
	/** The mode of a file that a terminal receives, one of a batch: its worker brings it in, the queue does not run it. */
	public static final int MODE_MULTI = 1;

	final TransferManager source;
	String remotePath;
	final String localPath;
	final boolean download;
	private final List<EventHandler2> listeners = new CopyOnWriteArrayList<>();
	private volatile TransferCallback handler;
	private volatile int state = STATE_IDLE;
	private long totalSize;
	private volatile long downloaded;
	Exception error;
	private int mode;

	public DownloadJob(TransferManager source, String remotePath, String localPath, boolean download) {
		this.source = source;
		this.remotePath = remotePath;
		this.localPath = localPath;
		this.download = download;
	}

	/** The transfer of a file that a command of the session made ({@code DownloadLogDialog}); the browser's place and the roots are not needed for it. */
	public DownloadJob(TransferManager source, java.awt.Point location, String root, String localRoot, String remotePath, String localPath,
			boolean download) {
		this(source, remotePath, localPath, download);
	}

	/**
	 * The transfer of a file that a terminal receives ({@code com.FileDownloadListener}): its mode, its number in the
	 * batch (not kept), its local and remote paths, its size, and whether it comes here.
	 */
	public DownloadJob(int mode, int id, String localPath, String remotePath, long totalSize, boolean download) {
		this(null, remotePath, localPath, download);
		this.mode = mode;
		this.totalSize = totalSize;
	}

	/** What receives the job's file, where another than the SFTP channel does; null for the browser's transfers. */
	private Config2 worker;

	public Config2 getWorker() {
		return worker;
	}

	public void setWorker(Config2 worker) {
		this.worker = worker;
	}

	/** How much of the file has gone, in per cent. */
	public String getPercentText() {
		return (totalSize > 0 ? downloaded * 100 / totalSize : 0) + "%";
	}

	/** Whether the job sends a local file (an upload), which its row names by its local path. */
	public boolean isLocal() {
		return !download;
	}

	public String getPath() {
		return localPath;
	}

	public String getUrl() {
		return remotePath;
	}

	public void setUrl(String remotePath) {
		this.remotePath = remotePath;
	}

	public int getState() {
		return state;
	}

	public void setTotalSize(long totalSize) {
		this.totalSize = totalSize;
	}

	public long getTotalSize() {
		return totalSize;
	}

	public long getDownloaded() {
		return downloaded;
	}

	/** Marks the transfer as under way, as its worker begins it. */
	public void enqueue() {
		state = STATE_QUEUED;
	}

	/** Counts the bytes that have come. */
	public void addProgress(int delta) {
		downloaded += delta;
	}

	/** Ends the transfer well, as its worker has brought the whole file, and tells its listeners. */
	public void succeed() {
		end(Event2.COMPLETE);
	}

	public void addListener(EventHandler2 listener) {
		listeners.add(listener);
	}

	/** Sets the callback; one set after the transfer has ended is told at once. */
	public synchronized void addCallback(TransferCallback callback) {
		handler = callback;
		if (state == STATE_COMPLETE || state == STATE_ERROR) {
			callback.onComplete(this, remotePath);
		}
	}

	public TransferCallback getHandler() {
		return handler;
	}

	@Override
	public void run() {
		if (mode == MODE_MULTI) {
			return;
		}
		state = STATE_QUEUED;
		int end = Event2.COMPLETE;
		try {
			com.Connection4 sftp = source.currentRemote();
			if (download) {
				new File(localPath).getAbsoluteFile().getParentFile().mkdirs();
				sftp.transfer(localPath, remotePath, this, 0);
			} else {
				send(sftp, new File(localPath), remotePath);
			}
		} catch (Exception e) {
			error = e;
			end = Event2.ERROR;
		}
		end(end);
	}

	private synchronized void end(int end) {
		state = end == Event2.COMPLETE ? STATE_COMPLETE : STATE_ERROR;
		for (EventHandler2 listener : listeners) {
			listener.handle(new Event2(end));
		}
	}

	private void send(com.Connection4 sftp, File file, String remote) throws Exception {
		if (!file.isDirectory()) {
			sftp.upload(file.getPath(), remote, this);
			return;
		}
		if (!source.exists(remote)) {
			sftp.makeDirectory(remote);
		}
		File[] children = file.listFiles();
		for (File child : children == null ? new File[0] : children) {
			send(sftp, child, remote + "/" + child.getName());
		}
	}

	@Override
	public void init(int op, String src, String dest, long max) {
		if (totalSize <= 0) {
			totalSize = max;
		}
	}

	@Override
	public boolean count(long count) {
		downloaded += count;
		return true;
	}

	@Override
	public void end() {
	}
}
