/*
 * Walks a byte array one element per advance() call, casting each byte to a char, and sets current
 * to 0 and atEnd past the end.
 */
package com;

class ByteArrayCharSource extends CharSource {

    private final byte[]
      bytes;

    public ByteArrayCharSource(byte[] bytes) {
      this.bytes = bytes;
      advance();
      initialize();
    }

    @Override void advance() {
        position++;
        if (position >= bytes.length) {
          current = 0;
          atEnd = true;
        } else {
          current = (char) bytes[position];
        }
    }

}
