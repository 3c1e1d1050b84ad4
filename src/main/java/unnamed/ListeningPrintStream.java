package unnamed;

import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.Charset;

/** A print stream that writes on to its stream and hands each piece of text written to it to its listener ({@link ResultCallback}). */
public class ListeningPrintStream extends PrintStream {
	private final ResultCallback listener;
	private final Charset charset;

	public ListeningPrintStream(OutputStream out, ResultCallback listener) {
		super(out, true, Charset.defaultCharset());
		this.listener = listener;
		this.charset = Charset.defaultCharset();
	}

	@Override
	public void write(int b) {
		write(new byte[] { (byte) b }, 0, 1);
	}

	@Override
	public void write(byte[] buf, int off, int len) {
		super.write(buf, off, len);
		listener.onResult(this, new String(buf, off, len, charset));
	}
}
