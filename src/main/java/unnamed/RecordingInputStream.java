package unnamed;

import java.io.FilterInputStream;
import java.io.InputStream;

/**
 * What a terminal session reads from its shell passes through it. It stands in no file; only what
 * the files in the build call stands yet (it is made over the stream and closed), so it passes
 * the bytes on as they are.
 */
public class RecordingInputStream extends FilterInputStream {

	/** Whether reading is held back until the reader lets it go on ({@code AbstractTokenReader}); whether the marker that it waits for has come through: no marker is set, so it never has. */
	private volatile boolean suspended;
	private volatile boolean markerSeen;

	public RecordingInputStream(InputStream in) {
		super(in);
	}

	public boolean matchesMarker() {
		return markerSeen;
	}

	public void setSuspended(boolean suspended) {
		this.suspended = suspended;
	}
}
