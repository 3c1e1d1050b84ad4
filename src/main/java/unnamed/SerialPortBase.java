package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * An open communications port: its two streams, and closing it.
 */
public abstract class SerialPortBase {

	// an obfuscator guard that the port's output stream reads: unset (null) on its normal path
	private static int[] values;

	public static int[] getValues() {
		return values;
	}

	public abstract InputStream getInputStream() throws IOException;

	public abstract OutputStream getOutputStream() throws IOException;

	public abstract void close();
}
