/*
 * Writes bytes to a native descriptor taken from a ProbeSession, using g_2.a for writes and g_2.b
 * for flush. Each write overload funnels into write(byte[], int, int), which checks that the owner
 * is open and then sends the range in pieces. Each piece is at most 2048 bytes, and offset and
 * length advance by the count that each native call reports. A negative count marks the owner
 * failed and throws; finishing the range clears the owner's busy flag. Nothing is kept between
 * calls, so flush only forwards to the native side.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

import zalvitec.g_2;

class BufferedNativeOutputStream extends OutputStream
{
  /**
   * Staging area for pieces that start past index 0, because the native call receives only an
   * array and a count; its length also caps each piece at 2048 bytes.
   */
  private byte[] buffer = new byte[2048];

  /**
   * Wraps the byte in a one-element array so it goes through the same open check, native path and
   * error handling as bulk writes.
   */
  public final void write(int c)
    throws IOException
  {
    ProbeSession.ensureOpen(this.owner);
    byte[] b = new byte[1];
    b[0] = ((byte)c);
    write(b, 0, 1);
  }

  public final void write(byte[] buf, int offset, int length)
    throws IOException
  {
    int[] flags = SerialPortBase.getValues();

    if (buf == null) {
      throw new IllegalArgumentException();
    }
    // Rejects ranges outside buf: for example, a length of 10 with offset 8 and count 5 gives 13 >
    // 10 and throws with all three numbers in the message.
    if ((offset < 0) || (length < 0) || (offset + length > buf.length)) {
      throw new IndexOutOfBoundsException(messages[1] + buf.length + messages[2] + offset + messages[0] + length);
    }

    ProbeSession.ensureOpen(this.owner);
    while (length > 0) {
      // The piece starts as the bytes from offset to the end of buf and is then clamped to the
      // staging size and to length. If each call writes everything it is given, 5000 bytes from
      // offset 0 go out as 2048 straight from buf, then 2048 and 904 copied through buffer.
      int chunk = buf.length - offset;
      if (flags != null) {
        return;
      }

      if (chunk > this.buffer.length) {
        chunk = this.buffer.length;
      }
      if (chunk > length) {
        chunk = length;
      }
      if (offset > 0) {
        System.arraycopy(buf, offset, this.buffer, 0, chunk);
        // The piece size is replaced by the count actually written, so a short write leaves the
        // rest to the next loop pass at the advanced offset.
        chunk = g_2.a(ProbeSession.getFd(this.owner), this.buffer, chunk);
        if (flags != null)
          chunk = g_2.a(ProbeSession.getFd(this.owner), buf, chunk);
      }
      else {
        chunk = g_2.a(ProbeSession.getFd(this.owner), buf, chunk);
      }
      // A negative count is a native failure; the owner is marked failed before the exception so
      // it can tell its state afterwards.
      if (chunk < 0) {
        this.owner.markFailed();
        throw new IOException();
      }
      length -= chunk;
      offset += chunk;
      if (flags != null)
        break;
    }
    ProbeSession.setBusy(this.owner, false);
  }

  public final void write(byte[] buf)
    throws IOException
  {
    write(buf, 0, buf.length);
  }

  public void close() throws IOException
  {
    super.close();
  }

  public final void flush() throws IOException
  {
    ProbeSession.ensureOpen(this.owner);
    // A negative flush result closes this stream before the exception is thrown.
    if (g_2.b(ProbeSession.getFd(this.owner)) < 0) {
      close();
      throw new IOException();
    }
  }

  BufferedNativeOutputStream(ProbeSession paramProbeSession)
  {
    this.owner = paramProbeSession;
  }

  final ProbeSession owner;

  private static final String[] messages;

  static {
    String[] decoded = new String[3];
    java.util.Arrays.fill(decoded, "");
    int count = 0;
    String packed = "";
    int packedLength = "".length();
    char chunkLength = '\b';
    int position = -1;
    while (true) {
      position++;
      char[] chars = packed.substring(position, Math.min(position + chunkLength, packed.length())).toCharArray();
      for (int k = 0; k < chars.length; k++) {
        int mask;
        switch (k % 7) {
        case 0:
          mask = 62;
          break;
        case 1:
          mask = 20;
          break;
        case 2:
          mask = 41;
          break;
        case 3:
          mask = 2;
          break;
        case 4:
          mask = 45;
          break;
        case 5:
          mask = 72;
          break;
        default:
          mask = 67;
          break;
        }
        chars[k] = (char) (chars[k] ^ (113 ^ mask));
      }
      decoded[count++] = new String(chars).intern();
      if ((position += chunkLength) < packedLength) {
        chunkLength = packed.charAt(position);
        continue;
      }
      messages = decoded;
      break;
    }
  }
}
