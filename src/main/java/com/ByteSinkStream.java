/*
 * Adapts a ProxyConnection to the OutputStream API: each byte goes to writeBytes2 through a reused
 * one-byte array, and flush is passed on to the connection.
 */
package com;

import java.io.IOException;
import java.io.OutputStream;

public class ByteSinkStream extends OutputStream {
	ByteSinkStream(ProxyConnection sink) {
		super();
		this.sink = sink;
	}

	ProxyConnection sink;
	byte[] v=new byte[1];

	@Override public void write(int b) throws IOException {
		v[0]=(byte)b;
		sink.writeBytes2(v);
	}

	@Override public void write(byte[] b, int off, int len) throws IOException {
		// OutputStream's default implementation calls write(int) once per byte in the range, so
		// every byte reaches the sink in its own writeBytes2 call.
		super.write(b,off,len);
	}

	@Override public void flush() throws IOException {
		sink.flush();
	}

}
