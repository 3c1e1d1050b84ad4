/*
 * Contract for byte sources opened by file name and mode; storing throws
 * UnsupportedOperationException unless an implementation overrides it.
 */
package com;

public interface ByteStorage {
  public byte[] getBytes();

  public byte[] getData();

  public void open(String fileName, int mode)throws Exception;

  default public void store(String fileName, byte[] data)throws Exception{
    throw new UnsupportedOperationException();

  }

}
