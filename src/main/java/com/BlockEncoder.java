/*
 * Frames a packet in a PacketBuffer: four big-endian length bytes at offset 0, a padding count at
 * offset 4, payload from offset 5. setEncoder must run before writeLengthPrefix, which locks on
 * the shared sink.
 */
package com;

class BlockEncoder
{
   private static ByteSink encoder = null;

   static void setEncoder(ByteSink Encoder)
   {
      encoder = Encoder;
   }


   PacketBuffer buffer;

   byte[] header = new byte[4];

   BlockEncoder(final PacketBuffer Buffer)
   {
      buffer = Buffer;
   }


   void resetPosition()
   {
      buffer.writePos = 5;
   }


   void writeLengthPrefix(final int align, final boolean forward)
   {
      int l = buffer.writePos;

      if (!forward)
         l -= 4;

      // With align a power of two, the mask gives the gap to the next multiple and the next step
      // adds align, so n lies in align..2*align-1; writePos 13, align 8, forward gives n=3, then
      // 11, length 20.
      int n = -l & align - 1;

      if (n < align)
         n += align;

      int length = l + n;

      if (forward)
         length -= 4;

      header[0] = (byte)(length >>> 24);
      header[1] = (byte)(length >>> 16);
      header[2] = (byte)(length >>> 8);
      header[3] = (byte)length;

      System.arraycopy(header, 0, buffer.buffer, 0, 4);

      buffer.buffer[4] = (byte)n;

      synchronized (encoder)
      {
         encoder.write
         (
            buffer.buffer, buffer.writePos, n
         );
      }

      buffer.skipWrite(n);
   }


   int insertSpace(final int pos, final int align, final int size)
   {
      // Offset 14 is the end of the fixed prefix: header 5 bytes plus 9 more.
      int start = pos + 5 + 9;

      int padding = -start & align - 1;

      if (padding < align)
         padding += align;

      int end = start + padding + size;

      end += 32; // add buffer

      // Grows the array when the shifted tail would not fit; pos 0, align 4, size 10 gives start
      // 14, padding 6, end 62.
      if (buffer.buffer.length < end + buffer.writePos - 5 - 9 - pos)
      {
         final byte[] tmp = new byte[end + buffer.writePos - 5 - 9 - pos];

         System.arraycopy(buffer.buffer, 0, tmp, 0, buffer.buffer.length);

         buffer.buffer = tmp;
      }

      // move the data after pos up to the new end offset
      System.arraycopy
      (
         buffer.buffer, pos + 5 + 9, buffer.buffer, end,
         buffer.writePos - 5 - 9 - pos
      );

      buffer.writePos = 10;

      buffer.writeInt(pos);

      buffer.writePos = pos + 5 + 9;

      return end;
   }


   void writeMarker(final byte marker, final int pos, final int src, final int len)
   {
      // Copies the payload to offset 14 first, before the marker and writeInt calls overwrite
      // bytes 5 onward.
      System.arraycopy(buffer.buffer, src, buffer.buffer, 14, len);
      buffer.buffer[5] = marker;
      buffer.writePos = 6;
      buffer.writeInt(pos);
      buffer.writeInt(len);
      buffer.writePos = len + 5 + 9;
   }


   PacketBuffer getBuffer()
   {
      return buffer;
   }
}
