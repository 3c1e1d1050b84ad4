/*
 * Wraps the Bouncy Castle SEED engine in CBC mode behind a buffered cipher, with 16-byte blocks
 * and 16-byte keys. initialize must run before processBlock, because it builds the cipher that
 * processBlock uses.
 */
package com;

import org.bouncycastle.crypto.BufferedBlockCipher;
import org.bouncycastle.crypto.engines.SEEDEngine;
import org.bouncycastle.crypto.modes.CBCBlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithIV;

public class SeedCbcCipher implements BlockTransform {
   private BufferedBlockCipher cipher;

   @Override
   public int getBlockSize() {
      return 16;
   }

   @Override
   public int getKeySize() {
      return 16;
   }

   @Override
   public void initialize(int mode, byte[] key, byte[] iv) throws Exception {
      // An IV or key longer than 16 bytes is cut to its first 16 bytes. Shorter arrays are passed
      // on unchanged.
      if (iv.length > 16) {
         byte[] adjusted = new byte[16];
         System.arraycopy(iv, 0, adjusted, 0, adjusted.length);
         iv = adjusted;
      }

      if (key.length > 16) {
         byte[] adjusted = new byte[16];
         System.arraycopy(key, 0, adjusted, 0, adjusted.length);
         key = adjusted;
      }

      try {
         ParametersWithIV keyParam = new ParametersWithIV(new KeyParameter(key, 0, key.length), iv, 0, iv.length);

         try {
            this.cipher = new BufferedBlockCipher(new CBCBlockCipher(new SEEDEngine()));
            // Mode 0 selects encryption; any other mode selects decryption.
            this.cipher.init(mode == 0, keyParam);
         } catch (Exception inner) {
            throw unwrap(inner);
         }
      } catch (Exception e) {
         // On any failure the cipher is cleared, so it is never left half set up.
         this.cipher = null;
         throw e;
      }
   }

   @Override
   public void processBlock(byte[] in, int inOff, int inLen, byte[] out, int outOff) throws Exception {
      // The buffered cipher may keep back a partial block, and the count of bytes written is not
      // returned to the caller.
      this.cipher.processBytes(in, inOff, inLen, out, outOff);
   }

   @Override
   public boolean isDecrypting() {
      return true;
   }

   private static Exception unwrap(Exception e) {
      return e;
   }
}
