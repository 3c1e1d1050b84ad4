package unnamed;

import java.io.FilterInputStream;
import java.io.InputStream;

/**
 * What a terminal session reads from its shell passes through it. It stands in no file; only what
 * the files in the build call stands yet (it is made over the stream and closed), so it passes
 * the bytes on as they are.
 */
public class RecordingInputStream extends FilterInputStream {

	public RecordingInputStream(InputStream in) {
		super(in);
	}
}
