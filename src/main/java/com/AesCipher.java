/*
 * Wraps a javax.crypto Cipher as a BlockTransform with a 16-byte block and a 24-byte key size.
 * initialize must run before processBlock: it clips the key and IV, builds the cipher from names
 * held in STRINGS, and picks the direction. processBlock then feeds bytes through Cipher.update
 * into the caller's buffer. STRINGS is filled once by the static initializer.
 */
package com;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher implements BlockTransform {

   /**
    * Null until initialize succeeds, and set back to null when it fails, so processBlock needs a
    * successful initialize first.
    */
   private Cipher cipher;
   private static final String[] STRINGS;

   @Override
   public int getBlockSize() {
      return 16;
   }

   @Override
   public int getKeySize() {
      return 24;
   }

   @Override
   public void initialize(int mode, byte[] key, byte[] iv) throws Exception {
      String suffix = STRINGS[0];
      // An IV longer than 16 bytes keeps only its first 16; a shorter one goes to IvParameterSpec
      // unchanged.
      if (iv.length > 16) {
         byte[] truncatedIv = new byte[16];
         System.arraycopy(iv, 0, truncatedIv, 0, truncatedIv.length);
         iv = truncatedIv;
      }

      // A key over 24 bytes keeps its first 24, so a 32-byte key loses its last 8 bytes; shorter
      // keys are not padded.
      if (key.length > 24) {
         byte[] truncatedKey = new byte[24];
         System.arraycopy(key, 0, truncatedKey, 0, truncatedKey.length);
         key = truncatedKey;
      }

      try {
         SecretKeySpec secretKeySpec = new SecretKeySpec(key, STRINGS[1]);

         try {
            this.cipher = Cipher.getInstance(STRINGS[2] + suffix);
            // Mode 0 selects encryption; every other value selects decryption.
            this.cipher.init(mode == 0 ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE, secretKeySpec, new IvParameterSpec(iv));
         } catch (Exception e) {
            throw wrapException(e);
         }
      } catch (Exception e) {
         this.cipher = null;
         throw e;
      }
   }

   @Override
   public void processBlock(byte[] input, int inputOffset, int inputLength, byte[] output, int outputOffset) throws Exception {
      // output must have room from outputOffset onward for whatever update produces.
      this.cipher.update(input, inputOffset, inputLength, output, outputOffset);
   }

   @Override
   public boolean isDecrypting() {
      return true;
   }

   private static Exception wrapException(Exception exception) {
      return exception;
   }

   static {
      // Fills STRINGS by cutting the packed text into chunks, each chunk's length read from the
      // character after the previous chunk, and XORing each character with a mask chosen by its
      // position modulo 7.
      String[] decoded = new String[3];
      java.util.Arrays.fill(decoded, "");
      int count = 0;
      String packed = "";
      int packedLength = packed.length();
      char chunkLength = '\t';
      int offset = -1;
      while (true) {
         offset++;
         char[] chars = packed.substring(offset, Math.min(offset + chunkLength, packed.length())).toCharArray();
         for (int pos = 0; pos < chars.length; pos++) {
            int key;
            switch (pos % 7) {
               case 0:
                  key = 56;
                  break;
               case 1:
                  key = 40;
                  break;
               case 2:
                  key = 39;
                  break;
               case 3:
                  key = 1;
                  break;
               case 4:
                  key = 90;
                  break;
               case 5:
                  key = 21;
                  break;
               default:
                  key = 85;
                  break;
            }
            chars[pos] = (char) (chars[pos] ^ (69 ^ key));
         }
         decoded[count++] = new String(chars).intern();
         if ((offset += chunkLength) < packedLength) {
            chunkLength = packed.charAt(offset);
         } else {
            break;
         }
      }
      STRINGS = decoded;
   }
}
