/*
 * Holds a byte array with a limit and a position, and exposes them as a ByteBuffer view.
 */
package com;

import java.nio.ByteBuffer;

public class ByteSlice {

    public byte[] data;
    public int limit;
    public int position;

    public ByteBuffer toByteBuffer() {
        final ByteBuffer buf = ByteBuffer.wrap(data);
        buf.limit(limit);
        buf.position(position);
        return buf;
    }
}
