package com;

import java.io.IOException;
import java.io.OutputStream;

class ChannelOutputStream extends OutputStream {
  final Connection5 session;
  
  final Connection5 channel;
  
  private int pendingBytes = 0;
  
  private PacketBuffer buffer = null;
  
  private BlockEncoder encoder = null;
  
  private boolean closed = false;
  
  byte[] singleByte = new byte[1];
  
  private static final String[] strings;
  
  static {
    // Unpacks two string tables in turn: each length-prefixed chunk is XOR-ed with a rotating key
    String[] decoded = new String[4];
    java.util.Arrays.fill(decoded, "");
    int count = 0;
    String packed = "";
    int packedLength = "".length();
    char chunkLength = '\u000e';
    int seed = 114;
    boolean secondTable = false;
    int offset = -1;
    while (true) {
      offset++;
      char[] chars = packed.substring(offset, Math.min(offset + chunkLength, packed.length())).toCharArray();
      for (int j = 0; j < chars.length; j++) {
        int key;
        switch (j % 7) {
          case 0:
            key = 20;
            break;
          case 1:
            key = 107;
            break;
          case 2:
            key = 54;
            break;
          case 3:
            key = 91;
            break;
          case 4:
            key = 26;
            break;
          case 5:
            key = 59;
            break;
          default:
            key = 8;
            break;
        } 
        chars[j] = (char)(chars[j] ^ (seed ^ key));
      } 
      decoded[count++] = new String(chars).intern();
      if ((offset += chunkLength) < packedLength) {
        chunkLength = packed.charAt(offset);
        continue;
      } 
      if (secondTable)
        break; 
      packed = "";
      packedLength = "".length();
      chunkLength = '!';
      offset = -1;
      seed = 122;
      secondTable = true;
    } 
    strings = decoded;
  }
  
  ChannelOutputStream(Connection5 session, Connection5 channel) {
    this.session = session;
    this.channel = channel;
  }
  
  private synchronized void openStream() throws IOException {
    this.buffer = new PacketBuffer(this.session.bufferSize);
    this.encoder = new BlockEncoder(this.buffer);
    byte[] bytes = this.buffer.buffer;
    try {
      // The payload starts after a 14-byte packet header
      if (bytes.length - 14 - this.session.getTransport().getTrailerLength() <= 0) {
        this.buffer = null;
        this.encoder = null;
        throw new IOException(strings[3]);
      } 
    } catch (AppException appException) {
      throw new IOException(strings[2], appException);
    } 
  }
  
  public void write(int value) throws IOException {
    this.singleByte[0] = (byte)value;
    write(this.singleByte, 0, 1);
  }
  
  public void write(byte[] data, int offset, int length) throws IOException {
    String str = Connection5.getTag();
    if (this.encoder == null)
      openStream(); 
    if (this.closed)
      throw new IOException(strings[0]); 
    byte[] bytes = this.buffer.buffer;
    int i = bytes.length;
    try {
      while (true) {
        if (length > 0) {
          int j = length;
          int k = this.session.getTransport().getTrailerLength();
          if (str != null)
            return; 
          if (length > i - (14 + this.pendingBytes) - k)
            j = i - (14 + this.pendingBytes) - k; 
          if (j <= 0) {
            flush();
            if (str == null)
              continue; 
          } 
          System.arraycopy(data, offset, bytes, 14 + this.pendingBytes, j);
          this.pendingBytes += j;
          offset += j;
          length -= j;
          if (str == null)
            continue; 
        } 
        return;
      } 
    } catch (AppException appException) {
      throw new IOException(appException.toString(), appException);
    } 
  }
  
  public void flush() throws IOException {
    if (this.closed)
      throw new IOException(strings[1]); 
    if (this.pendingBytes == 0)
      return; 
    this.encoder.resetPosition();
    this.buffer.writeByte((byte) 94);
    this.buffer.writeInt(this.session.remoteId);
    this.buffer.writeInt(this.pendingBytes);
    this.buffer.skipWrite(this.pendingBytes);
    try {
      int i = this.pendingBytes;
      this.pendingBytes = 0;
      synchronized (this.channel) {
        if (!this.channel.closed)
          this.session.getTransport().sendData(this.encoder, this.channel, i); 
      } 
    } catch (Exception exception) {
      close();
      throw new IOException(exception.toString(), exception);
    } 
  }
  
  public void close() throws IOException {
    if (this.encoder == null)
      try {
        openStream();
      } catch (IOException e) {
        return;
      }  
    if (this.closed)
      return; 
    if (this.pendingBytes > 0)
      flush(); 
    this.channel.closeOutput();
    this.closed = true;
  }
}
