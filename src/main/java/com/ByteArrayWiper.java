/*
 * Writes zeros into a byte array in place; null is ignored, and a nonzero CipherConfig flag ends
 * the loop after one byte.
 */
package com;

class ByteArrayWiper {
   static void clear(byte[] byteArray) {
      int flag = CipherConfig.getFlag();
      if (byteArray == null) {
         return;
      }

      for (int index = 0; index < byteArray.length; index++) {
         byteArray[index] = 0;
         if (flag != 0) {
            break;
         }
      }
   }
}
