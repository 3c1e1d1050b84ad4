package com;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

final class CompressingOutputStream extends FilterOutputStream {
   protected final ZStreamChecked deflater;
   protected byte[] buffer;
   private boolean finished = false;
   private boolean syncFlush = false;
   private final byte[] singleByte = new byte[1];
   protected boolean ownsDeflater = false;
   private boolean closeUnderlying = true;
   private static final String[] messages;

   CompressingOutputStream(OutputStream out) throws IOException {
      this(out, new ZStreamChecked(-1), 512, true);
      this.ownsDeflater = true;
   }

   CompressingOutputStream(OutputStream out, ZStreamChecked deflater) throws IOException {
      this(out, deflater, 512, true);
   }

   CompressingOutputStream(OutputStream out, ZStreamChecked deflater, int bufSize) throws IOException {
      this(out, deflater, bufSize, true);
   }

   CompressingOutputStream(OutputStream out, ZStreamChecked deflater, int bufSize, boolean closeUnderlying) throws IOException {
      super(out);
      if (out != null && deflater != null) {
         if (bufSize <= 0) {
            throw new IllegalArgumentException(messages[1]);
         } else {
            this.deflater = deflater;
            this.buffer = new byte[bufSize];
            this.closeUnderlying = closeUnderlying;
         }
      } else {
         throw new NullPointerException();
      }
   }

   @Override
   public void write(int b) throws IOException {
      this.singleByte[0] = (byte)(b & 255);
      this.write(this.singleByte, 0, 1);
   }

   @Override
   public void write(byte[] input, int offset, int length) throws IOException {
      boolean debug = DebugFlags.isDebug();
      if (this.deflater.isFinishedFlag()) {
         throw new IOException(messages[2]);
      } else if (offset >= 0 && length >= 0 && offset + length <= input.length) {
         if (length == 0) {
            return;
         }

         int flushMode = this.syncFlush ? 2 : 0;
         this.deflater.feed(input, offset, length, true);

         while(this.deflater.inAvail > 0) {
            int ret = this.deflate(flushMode);
            if (ret == ZStream.Z_STREAM_END && !debug) {
               break;
            }

            if (debug) {
               break;
            }
         }

      } else {
         throw new IndexOutOfBoundsException();
      }
   }

   void finish() throws IOException {
      boolean debug = DebugFlags.isDebug();

      while(!this.deflater.isFinishedFlag()) {
         this.deflate(4);
         if (debug) {
            return;
         }
      }

   }

   @Override
   public void close() throws IOException {
      if (!this.finished) {
         this.finish();
         if (this.ownsDeflater) {
            this.deflater.endStream();
         }

         if (this.closeUnderlying) {
            this.out.close();
         }

         this.finished = true;
      }
   }

   protected int deflate(int flushMode) throws IOException {
      boolean release = DebugFlags.isRelease();
      this.deflater.setOutput(this.buffer, 0, this.buffer.length);
      boolean calculateAdler = release;
      int ret = this.deflater.inflateBlock(flushMode);

      try {
         boolean accepted;
         switch (ret) {
            case DeflateState.Z_BUF_ERROR:
               // a buffer error is tolerated only when no input is pending and the stream is not being finished
               accepted = this.deflater.inAvail <= 0 && flushMode != 4 && calculateAdler;
               break;
            case ZStream.Z_OK:
            case ZStream.Z_STREAM_END:
               accepted = calculateAdler;
               break;
            default:
               accepted = false;
               break;
         }

         if (!accepted) {
            throw new IOException(messages[3] + ret + messages[0] + this.deflater.outAvail);
         }

         int len = this.deflater.outOffset;
         if (len > 0) {
            this.out.write(this.buffer, 0, len);
         }

         return ret;
      } catch (IOException ex) {
         throw unwrap(ex);
      }
   }

   @Override
   public void flush() throws IOException {
      boolean debug = DebugFlags.isDebug();

      try {
         if (this.syncFlush && !this.deflater.isFinishedFlag()) {
            while(true) {
               int ret = this.deflate(2);
               if (this.deflater.outOffset < this.buffer.length) {
                  if (debug) {
                     break;
                  }

                  if (!debug) {
                     break;
                  }
               }

               if (ret == ZStream.Z_STREAM_END && !debug) {
                  break;
               }

               if (debug) {
                  break;
               }
            }
         }

         this.out.flush();
      } catch (IOException ex) {
         throw unwrap(ex);
      }
   }

   long getBytesRead() {
      return this.deflater.getTotalIn();
   }

   long getBytesWritten() {
      return this.deflater.getTotalOut();
   }

   void setSyncFlush(boolean syncFlush) {
      this.syncFlush = syncFlush;
   }

   boolean isSyncFlush() {
      return this.syncFlush;
   }

   ZStreamChecked getDeflater() {
      return this.deflater;
   }

   private static IOException unwrap(IOException ex) {
      return ex;
   }

   static {
      String[] type = new String[4];
      java.util.Arrays.fill(type, "");
      int index = 0;
      String value = "";
      int length = "".length();
      char octalLength = '\u000b';
      int i = -1;
      int key = 66;
      boolean secondPart = false;

      while(true) {
         ++i;
         char[] chars = value.substring(i, Math.min(i + octalLength, value.length())).toCharArray();

         for(int j = 0; j < chars.length; j++) {
            int mask;
            switch(j % 7) {
               case 0:
                  mask = 117;
                  break;
               case 1:
                  mask = 88;
                  break;
               case 2:
                  mask = 15;
                  break;
               case 3:
                  mask = 42;
                  break;
               case 4:
                  mask = 103;
                  break;
               case 5:
                  mask = 78;
                  break;
               default:
                  mask = 12;
                  break;
            }

            chars[j] = (char)(chars[j] ^ (key ^ mask));
         }

         type[index++] = (new String(chars)).intern();
         if ((i += octalLength) < length) {
            octalLength = value.charAt(i);
            continue;
         }

         if (secondPart) {
            break;
         }

         secondPart = true;
         value = "";
         length = "".length();
         octalLength = '\b';
         i = -1;
         key = 25;
      }

      messages = type;
   }
}
