/*
 * Supplies chars from an InputStream by reading into a byte buffer and widening one byte per
 * advance() call, refilling the buffer when its valid bytes are used up. The array is borrowed
 * from a per-thread pool and returned by close(), so a later source on the same thread can reuse
 * it. I/O failures and zero-length reads become TableException with messages built in the static
 * block.
 */
package com;

import java.io.IOException;
import java.io.InputStream;

class StreamCharSource extends CharSource {

    private final InputStream
        stream;
    private byte[]
        buffer;
    /**
     * Index of the last valid byte in buffer, which is the read count minus one; -1 means nothing
     * has been read yet.
     */
    private int
        bufferLimit;
    private int
        readCount;

    public StreamCharSource(InputStream stream) {
        bufferLimit = -1;
        readCount = 0;
        this.stream = stream;
        this.buffer = bufferPool.get();
        // Clearing the slot stops another source on this thread from taking the same array while
        // this one uses it.
        if (buffer != null) {
          bufferPool.set(null);
        } else {
          this.buffer = new byte[8192];
        }

        advance();
        initialize();
    }

    @Override void advance() {
        if (position < bufferLimit) {
            int byteValue = buffer[++position];
            this.current = (char) byteValue;
            return;
        }
        // After end of stream, calls return at once and leave current at 0.
        if (atEnd) {
            return;
        }

        int readResult;
        try {
            readResult = stream.read(buffer, 0 /* offset */, buffer.length);
            readCount++;
        } catch (IOException e) {
            throw new TableException(errorMessages[1]);
        }

        if (readResult > 0) {
            this.current = (char)buffer[0];
            position = 0;
            bufferLimit = readResult - 1;
        } else if (readResult == -1) {
            position = 0;
            bufferLimit = 0;
            // With buffer null, close() stores null in the pool and the next constructor allocates
            // 8192 bytes.
            buffer = null;
            current = 0;
            atEnd = true; // stream has been exhausted

        } else {
            position = 0;
            bufferLimit = 0;

            buffer = null;
            current = 0;
            atEnd = true;

            // Should never happen 
            throw new TableException(errorMessages[0]);
        }
    }

 @Override
 public void close() throws java.io.IOException {
   bufferPool.set(buffer);
   stream.close();
 }

  private static final String errorMessages[];

  private static final ThreadLocal<byte[]> bufferPool = new ThreadLocal<byte[]>();
  static {
    // Messages are stored encoded: each chunk is prefixed by its length and XOR-ed with a rotating key.
    String messageString[] = new String[2];
    java.util.Arrays.fill(messageString, "");
    int messageCount = 0;
    String encoded = "";
    int encodedLength = "".length();
    char chunkLength = '\n';
    int offset = -1;
    for (;;) {
      offset++;
      char[] chars = encoded.substring(offset, Math.min(offset + chunkLength, encoded.length())).toCharArray();
      for (int index = 0; index < chars.length; index++) {
        int key;
        switch (index % 7) {
          case 0:
            key = 121;
            break;
          case 1:
            key = 95;
            break;
          case 2:
            key = 71;
            break;
          case 3:
            key = 7;
            break;
          case 4:
            key = 109;
            break;
          case 5:
            key = 127;
            break;
          default:
            key = 68;
            break;
        }
        // Each char is XOR-ed with the seven-step key combined with a fixed constant.
        chars[index] = (char) (chars[index] ^ (22 ^ key));
      }
      messageString[messageCount++] = new String(chars).intern();
      if ((offset += chunkLength) < encodedLength) {
        chunkLength = encoded.charAt(offset);
      } else {
        break;
      }
    }
    errorMessages = messageString;
  }


}
