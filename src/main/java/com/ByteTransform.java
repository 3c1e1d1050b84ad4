/*
 * Single-method contract mapping a byte array and a length to a byte array.
 */
package com;

public interface ByteTransform {
    byte[] transform(byte[] data, int length);
}
