/*
 * A piped output stream that can report how many bytes it writes to its sink, but only when
 * counting was requested and the sink is a CountingPipedInputStream.
 */
package com;

import java.io.IOException;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;

class CountingPipedOutputStream extends PipedOutputStream {
	private CountingPipedInputStream c = null;

	CountingPipedOutputStream(PipedInputStream snk, boolean ctr) throws IOException {
		super( snk );
		// Otherwise the counting reference stays null and writes behave like a plain
		// PipedOutputStream.
		if( ctr && (snk instanceof CountingPipedInputStream)) {
			c = (CountingPipedInputStream)snk;
		}
	}

	@Override
	public void write( int b ) throws IOException {
		if( c != null ) {
			c.addBytes( 1 );
		}
		super.write( b );
	}

	@Override
	public void write( byte[] b, int off, int len ) throws IOException {
		if( c != null ) {
			// The count is added before the data is written, so it includes bytes from a write
			// that then throws.
			c.addBytes( len );
		}
		super.write( b, off, len );
	}

}
