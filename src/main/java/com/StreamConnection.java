/*
 * Bundles a primary output, a secondary output and an input stream. Every write flushes at once,
 * and readFully insists on an exact byte count. Closing skips any stream flagged to stay open. The
 * overloads that take keepOpen record the flag before storing the stream, and a flag holds until
 * it is set again, even across later plain setters.
 */
package com;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.SocketException;

class StreamConnection {
	OutputStream output;
	OutputStream secondaryOutput;
	InputStream input;
	/**
	 * When true, closeAll drops the input reference without closing the stream.
	 */
	private boolean keepInputOpen = false;
	private boolean keepOutputOpen = false;
	private boolean keepSecondaryOpen = false;
	/**
	 * Message of the IOException that readFully throws at end of stream, built once in the static
	 * block.
	 */
	private static final String errorMessage;

	static {
		String temp = "";
		char[] temp2 = temp.toCharArray();
		int length = temp2.length;
		for (int j = 0; length > j; j++)
			temp2[j] = (char) ((short) temp2[j] ^ 73 ^ (j % 7 == 0 ? 127 : j % 7 == 1 ? 16 : j % 7 == 2 ? 76 : j % 7 == 3 ? 85 : j % 7 == 4 ? 39 : j % 7 == 5 ? 105 : 36));
		temp = new String(temp2).intern();
		errorMessage = temp;
	}

	void setOutput(OutputStream output) {
		this.output = output;
	}

	void setOutput(OutputStream output, boolean keepOpen) {
		keepOutputOpen = keepOpen;
		setOutput(output);
	}

	void setSecondaryOutput(OutputStream output) {
		this.secondaryOutput = output;
	}

	void setSecondaryOutput(OutputStream output, boolean keepOpen) {
		keepSecondaryOpen = keepOpen;
		setSecondaryOutput(output);
	}

	void setInput(InputStream input) {
		this.input = input;
	}

	void setInput(InputStream input, boolean keepOpen) {
		keepInputOpen = keepOpen;
		setInput(input);
	}

	void writeFrame(BlockEncoder frame) throws IOException, SocketException {
		// Sends only the filled part of the encoder's buffer, up to its write position.
		output.write(frame.buffer.buffer, 0, frame.buffer.writePos);
		output.flush();
	}

	void writeBytes(byte[] data, int offset, int length) throws IOException {
		output.write(data, offset, length);
		output.flush();
	}

	void writeSecondaryBytes(byte[] data, int offset, int length) throws IOException {
		secondaryOutput.write(data, offset, length);
		secondaryOutput.flush();
	}

	int readByte() throws IOException {
		return input.read();
	}

	void readFully(byte[] buf) throws IOException {
		readFully(buf, 0, buf.length);
	}

	/**
	 * Loops until exactly len bytes have arrived, moving off forward after each read. End of
	 * stream first throws an IOException and keeps the bytes already read in buf. Example: len 10
	 * with reads of 6 then 4 ends after two calls. With len 0 a single read call still happens.
	 */
	void readFully(byte[] buf, int off, int len) throws IOException {
		do {
			int read = input.read(buf, off, len);
			if (read < 0)
				throw new IOException(errorMessage);
			off += read;
			len -= read;
		} while (len > 0);
	}

	/**
	 * Closes the primary output unless it is flagged to stay open, then drops the reference in
	 * both cases; close failures are swallowed.
	 */
	void closeOutput() {
		try {
			if (output != null) {
				if (!keepOutputOpen)
					try {
						output.close();
					} catch (Exception e) {
						throw passThrough(e);
					}
			}
			output = null;
		} catch (Exception ignored) {
		}
	}

	/**
	 * Closes the input, then the primary output, then the secondary output, each in its own try,
	 * so one failing close does not stop the others.
	 */
	void closeAll() {
		try {
			if (input != null) {
				if (!keepInputOpen)
					try {
						input.close();
					} catch (Exception e) {
						throw passThrough(e);
					}
			}
			input = null;
		} catch (Exception ignored) {
		}

		closeOutput();

		try {
			if (secondaryOutput != null) {
				if (!keepSecondaryOpen)
					try {
						secondaryOutput.close();
					} catch (Exception e) {
						throw passThrough(e);
					}
			}
			secondaryOutput = null;
		} catch (Exception ignored) {
		}
	}

	private static Exception passThrough(Exception e) {
		return e;
	}
}
