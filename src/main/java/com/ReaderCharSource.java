/*
 * Supplies chars from a Reader through a char buffer: advance() steps through the chars of the
 * last read and refills the whole buffer once they are used up. The array comes from a per-thread
 * pool when one is waiting and is handed back by close(). I/O failures and zero-length reads
 * become TableException with messages built in the static block.
 */
package com;

import java.io.IOException;
import java.io.Reader;

class ReaderCharSource extends CharSource {

    final Reader
        reader;
    private char[]
        buffer;
    /**
     * Index of the last valid char in buffer, which is the read count minus one; -1 means nothing
     * has been read yet.
     */
    private int
        bufferLimit;
    private int
        readCount;

    ReaderCharSource(Reader reader) {
        bufferLimit = -1;
        readCount = 0;
        this.reader = reader;
        this.buffer = bufferPool.get();
        // Clearing the pool slot keeps a second source on the same thread from sharing this array.
        if (buffer != null) {
          bufferPool.set(null);
        } else {
          this.buffer = new char[8192];
        }

        // Loads the first char into current before initialize() is called.
        advance();
        initialize();
    }

    @Override void advance() {
        // Fast path: pre-increment, then read. For example, a read of 3 chars sets bufferLimit to
        // 2, so two more calls reach index 2 before the next refill.
        if (position < bufferLimit) {
            current = buffer[++position];
            return;
        }
        // Once exhausted, later calls return without touching the reader, and current stays 0.
        if (atEnd) {
            return;
        }

        int readResult;
        try {
            readResult = reader.read(buffer, 0 /* offset */, buffer.length);
            readCount++;
        } catch (IOException e) {
            throw new TableException(errorMessages[1]);
        }

        if (readResult > 0) {
            this.current = buffer[0];
            position = 0;
            bufferLimit = readResult - 1;
        } else if (readResult == -1) {
            position = 0;
            bufferLimit = 0;
            // Dropping buffer here means a later close() puts null into the pool, so the next
            // source on this thread allocates a fresh array.
            buffer = null;
            current = 0;
            atEnd = true; // reader has been exhausted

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
   reader.close();
 }

  private static final String errorMessages[];

  private static final ThreadLocal<char[]> bufferPool = new ThreadLocal<char[]>();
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
            key = 116;
            break;
          case 1:
            key = 22;
            break;
          case 2:
            key = 90;
            break;
          case 3:
            key = 84;
            break;
          case 4:
            key = 24;
            break;
          case 5:
            key = 127;
            break;
          default:
            key = 7;
            break;
        }
        // The key repeats every seven chars and is XOR-ed with a fixed constant before it is
        // applied.
        chars[index] = (char) (chars[index] ^ (35 ^ key));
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
