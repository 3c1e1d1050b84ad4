package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * What receives a transfer's file in place of the SFTP channel ({@link DownloadJob#getWorker}), as a
 * transfer's row reads it ({@link ProgressRowRenderer}): the size received so far. It receives what a
 * terminal's host sends by ZMODEM ({@link FileReceiver}) into a folder, telling its listener of each
 * file; the terminal's reader ({@code com.Animator}) makes one when the host's sz starts.
 */
public class Config2 {
	private final InputStream in;
	private final OutputStream out;
	private ListenerCallbacks listener;
	private volatile FileReceiver receiver;

	/** The receiver of what comes in on in, which answers the sender on out. */
	public Config2(InputStream in, OutputStream out) {
		this.in = in;
		this.out = out;
	}

	/** The size received so far of the file that comes in now. */
	public long getSize() {
		FileReceiver current = receiver;
		return current == null ? 0 : current.getOffset();
	}

	public void setListener(ListenerCallbacks listener) {
		this.listener = listener;
	}

	/** Receives what the sender sends into the folder (made where missing), telling the listener of each file. */
	public void saveTo(File folder) throws IOException {
		folder.mkdirs();
		FileReceiver current = new FileReceiver(new StreamTransfer(), new FileResource(folder), in, out);
		current.listener = listener;
		receiver = current;
		current.receive();
	}

	/** Tells the sender that nothing is received (a ZMODEM cancel). */
	public void cancel() throws IOException {
		new PacketWriter(out).write(new CancelFrame());
	}
}
