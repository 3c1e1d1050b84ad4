/*
 * Byte array with separate write and read cursors for building and parsing big-endian binary
 * records. Writes append at writePos, reads consume from readPos, and remaining() is the distance
 * between them. Length-prefixed fields use a 4-byte length followed by the bytes. Only
 * ensureCapacity grows the array; the other methods index it directly, so running past its end
 * throws ArrayIndexOutOfBoundsException.
 */
package com;

public class PacketBuffer {
  /**
   * Four-byte staging area reused by writeInt and writeLong, so those writes allocate nothing.
   */
  final byte[] scratch = new byte[4];
  
  byte[] buffer;
  
  int writePos;
  
  int readPos;
  
  public PacketBuffer(int size) {
    this.buffer = new byte[size];
    this.writePos = 0;
    this.readPos = 0;
  }
  
  /**
   * Wraps the given array with both cursors at 0, so remaining() reports 0 until writePos is
   * advanced, for example by skipWrite.
   */
  public PacketBuffer(byte[] data) {
    this.buffer = data;
    this.writePos = 0;
    this.readPos = 0;
  }
  
  public PacketBuffer() {
    this(20480);
  }
  
  public void writeByte(byte value) {
    this.buffer[this.writePos++] = value;
  }
  
  public void writeBytes(byte[] data) {
    writeBytesRange(data, 0, data.length);
  }
  
  public void writeBytesRange(byte[] data, int offset, int length) {
    System.arraycopy(data, offset, this.buffer, this.writePos, length);
    this.writePos += length;
  }
  
  public void writeSizedBytes(byte[] data) {
    writeSizedBytesRange(data, 0, data.length);
  }
  
  public void writeSizedBytesRange(byte[] data, int offset, int length) {
    writeInt(length);
    writeBytesRange(data, offset, length);
  }
  
  /**
   * Big-endian: 0x01020304 is written as 01 02 03 04.
   */
  public void writeInt(int value) {
    this.scratch[0] = (byte)(value >>> 24);
    this.scratch[1] = (byte)(value >>> 16);
    this.scratch[2] = (byte)(value >>> 8);
    this.scratch[3] = (byte)value;
    System.arraycopy(this.scratch, 0, this.buffer, this.writePos, 4);
    this.writePos += 4;
  }
  
  /**
   * Writes the high 32 bits first, then the low 32 bits, 8 bytes in all.
   */
  public void writeLong(long value) {
    this.scratch[0] = (byte)(int)(value >>> 56L);
    this.scratch[1] = (byte)(int)(value >>> 48L);
    this.scratch[2] = (byte)(int)(value >>> 40L);
    this.scratch[3] = (byte)(int)(value >>> 32L);
    System.arraycopy(this.scratch, 0, this.buffer, this.writePos, 4);
    this.scratch[0] = (byte)(int)(value >>> 24L);
    this.scratch[1] = (byte)(int)(value >>> 16L);
    this.scratch[2] = (byte)(int)(value >>> 8L);
    this.scratch[3] = (byte)(int)value;
    System.arraycopy(this.scratch, 0, this.buffer, this.writePos + 4, 4);
    this.writePos += 8;
  }
  
  /**
   * Counts as written the bytes that were already copied into the array directly.
   */
  void skipWrite(int count) {
    this.writePos += count;
  }
  
  void writeZeros(int count) {
    String str = Connection5.getTag();
    while (count > 0) {
      this.buffer[this.writePos++] = 0;
      count--;
      if (str != null)
        break; 
    } 
  }
  
  public void writeBigInteger(byte[] magnitude) {
    String str = Connection5.getTag();
    int i = magnitude.length;
    // A set top bit would read back as negative, so a zero byte is put first and counted in the
    // length: {0x80, 0x01} becomes length 3 followed by 00 80 01.
    if ((magnitude[0] & 0x80) != 0) {
      i++;
      writeInt(i);
      writeByte((byte)0);
      if (str != null)
        writeInt(i); 
    } else {
      writeInt(i);
    } 
    writeBytes(magnitude);
  }
  
  public int remaining() {
    return this.writePos - this.readPos;
  }
  
  public int getReadPos() {
    return this.readPos;
  }
  
  public void setReadPos(int pos) {
    this.readPos = pos;
  }
  
  public long readLong() {
    // Each half is masked to unsigned first, so a set top bit in the low half does not spill over
    // the high half.
    long l1 = readInt() & 0xFFFFFFFFL;
    long l2 = readInt() & 0xFFFFFFFFL;
    return l1 << 32L | l2;
  }
  
  public int readInt() {
    int i = readShort();
    int j = readShort();
    return i << 16 & 0xFFFF0000 | j & 0xFFFF;
  }
  
  /**
   * Consumes only 4 bytes and returns them as an unsigned 32-bit value: FF FF FF FF gives
   * 4294967295.
   */
  public long readLongRaw() {
    long l1 = 0L;
    long l2 = 0L;
    long l3 = readByte();
    long l4 = readByte();
    long l5 = l3 << 8L & 0xFF00L | l4 & 0xFFL;
    l3 = readByte();
    l4 = readByte();
    return l5 << 16L & 0xFFFFFFFFFFFF0000L | (l3 << 8L & 0xFF00L | l4 & 0xFFL) & 0xFFFFL;
  }
  
  int readShort() {
    int i = readByte();
    int j = readByte();
    return i << 8 & 0xFF00 | j & 0xFF;
  }
  
  /**
   * Masks to 0 to 255, so callers never see a negative byte.
   */
  public int readByte() {
    return this.buffer[this.readPos++] & 0xFF;
  }
  
  public void readBytes(byte[] dest) {
    readBytesRange(dest, 0, dest.length);
  }
  
  void readBytesRange(byte[] dest, int offset, int length) {
    System.arraycopy(this.buffer, this.readPos, dest, offset, length);
    this.readPos += length;
  }
  
  /**
   * Returns the position before the skip, which is the start of the skipped region.
   */
  public int advanceReadPos(int count) {
    int i = this.readPos;
    this.readPos += count;
    return i;
  }
  
  public byte[] readSmallBytes() {
    int i = readInt();
    // Any length below 0 or above 8192 is replaced by 8192: a prefix of -1 reads 8192 bytes.
    if (i < 0 || i > 8192)
      i = 8192; 
    byte[] bytes = new byte[i];
    readBytesRange(bytes, 0, i);
    return bytes;
  }
  
  public byte[] readBigInteger() {
    // The prefix counts bits and is rounded up to whole bytes: 9 bits gives (9 + 7) / 8 = 2 bytes.
    // A count of 0 gives an empty array, and the bytes[0] check below then throws
    // ArrayIndexOutOfBoundsException.
    int i = (readInt() + 7) / 8;
    byte[] bytes = new byte[i];
    readBytesRange(bytes, 0, i);
    // Puts a zero byte first so that a set top bit stays part of a positive magnitude.
    if ((bytes[0] & 0x80) != 0) {
      byte[] padded = new byte[bytes.length + 1];
      padded[0] = 0;
      System.arraycopy(bytes, 0, padded, 1, bytes.length);
      bytes = padded;
    } 
    return bytes;
  }
  
  public byte[] readLargeBytes() {
    int i = readInt();
    // Same clamping as readSmallBytes, with a cap of 262144.
    if (i < 0 || i > 262144)
      i = 262144; 
    byte[] bytes = new byte[i];
    readBytesRange(bytes, 0, i);
    return bytes;
  }
  
  /**
   * Copies nothing: it returns the backing array and reports offset and length through one-element
   * arrays, so the data is valid only until the buffer is overwritten, compacted or grown.
   */
  byte[] readSegment(int[] offsetOut, int[] lengthOut) {
    int i = readInt();
    offsetOut[0] = advanceReadPos(i);
    lengthOut[0] = i;
    return this.buffer;
  }
  
  public void reset() {
    this.writePos = 0;
    this.readPos = 0;
  }
  
  public void compact() {
    if (this.readPos == 0)
      return; 
    // Moves the unread bytes to the front: with readPos 10 and writePos 30, 20 bytes move and
    // writePos becomes 20.
    System.arraycopy(this.buffer, this.readPos, this.buffer, 0, this.writePos - this.readPos);
    this.writePos -= this.readPos;
    this.readPos = 0;
  }
  
  void rewind() {
    this.readPos = 0;
  }
  
  byte peekHeaderByte() {
    // Reads a fixed index, whatever the read cursor is.
    return this.buffer[5];
  }
  
  void ensureCapacity(int extra) {
    // Adds 128 bytes of slack. With length 100, writePos 90 and extra 50, the need is 268, and
    // since doubling gives only 200, the new array has 268 bytes.
    int i = this.writePos + extra + 128;
    if (this.buffer.length < i) {
      int j = this.buffer.length * 2;
      if (j < i)
        j = i; 
      byte[] bytes = new byte[j];
      // Only bytes up to writePos are copied, so anything beyond the write cursor is lost.
      System.arraycopy(this.buffer, 0, bytes, 0, this.writePos);
      this.buffer = bytes;
    } 
  }
  
  byte[][] readByteArrays(int count, String message) throws AppException {
    String str = Connection5.getTag();
    byte[][] arrays = new byte[count][];
    for (int i = 0;; i++) {
      if (i < count) {
        int j = readInt();
        // remaining() is measured against writePos, so a length larger than the written data fails
        // with the given message instead of reading past it.
        if (remaining() < j)
          throw unwrapException(new AppException(message)); 
        arrays[i] = new byte[j];
        readBytes(arrays[i]);
        if (str == null)
          continue; 
      } 
      return arrays;
    } 
  }
  
  static PacketBuffer concatenate(byte[][] arrays) {
    String str = Connection5.getTag();
    // Each array costs its 4-byte length prefix plus its bytes: arrays of 3 and 5 bytes need 16
    // bytes. The result can be read back in the same order with readByteArrays.
    int i = arrays.length * 4;
    for (int j = 0; j < arrays.length; j++) {
      i += (arrays[j]).length;
      if (str != null)
        break; 
    } 
    PacketBuffer packetBuffer = new PacketBuffer(i);
    for (int k = 0; k < arrays.length; k++) {
      if (str != null)
        return packetBuffer; 
      packetBuffer.writeSizedBytes(arrays[k]);
      if (str != null)
        break; 
    } 
    return packetBuffer;
  }
  
  private static AppException unwrapException(AppException exception) {
    return exception;
  }
}
