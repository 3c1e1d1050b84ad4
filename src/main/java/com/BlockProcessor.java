/*
 * Adds to ByteTransform one call that processes an input byte range into a destination array, with
 * a direction argument.
 */
package com;

public interface BlockProcessor extends ByteTransform
   {

   void process( byte[] input, int inputOffset, int inLen, byte[] dst, byte[] buffer1, int buffer1Length, int dstOffset, int direction ) throws Exception;
   }
