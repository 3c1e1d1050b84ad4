/*
 * Contract for a positioned byte sink that can write, flush and duplicate itself.
 */
package com;

interface ByteStream {
  void setPosition(long position);

  long getPosition();

  void write(byte[] bytes, int offset, int length);

  void flush();

  ByteStream duplicate();
}
