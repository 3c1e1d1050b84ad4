/*
 * Wraps a javax.crypto Cipher as a BlockTransform with an 8-byte block and a 16-byte key. The
 * static initializer fills strings once, and initialize must run before processBlock, since it
 * creates the cipher that processBlock feeds through update.
 */
package com;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * BlockTransform backed by a JCE {@link Cipher}.
 * 
 * Keys longer than 16 bytes and IVs longer than 8 bytes are truncated before use.
 */
public class JceBlockCipher implements BlockTransform {
  private Cipher cipher;
  private static final String[] strings;

  static {
    // The packed text is read in chunks: the first is 8 chars long, every later chunk is preceded
    // by one char holding its length, and each chunk becomes one entry.
    String[] decoded = new String[3];
    java.util.Arrays.fill(decoded, "");
    int count = 0;
    String packed = "";
    int packedLength = packed.length();
    char chunkLength = '\b';
    int pos = 0;

    while (true) {
      char[] chars = packed.substring(pos, Math.min(pos + chunkLength, packed.length())).toCharArray();
      for (int i = 0; i < chars.length; i++) {
        int key;
        switch (i % 7) {
          case 0:
            key = 112;
            break;
          case 1:
            key = 104;
            break;
          case 2:
            key = 9;
            break;
          case 3:
            key = 70;
            break;
          case 4:
            key = 23;
            break;
          case 5:
            key = 15;
            break;
          default:
            key = 103;
            break;
        }
        // Each char is XORed with 29 combined with a key chosen by its position in the chunk
        // modulo 7.
        chars[i] = (char) (chars[i] ^ (29 ^ key));
      }
      decoded[count++] = new String(chars).intern();

      pos += chunkLength;
      if (pos >= packedLength) {
        break;
      }
      // The next chunk's length precedes it.
      chunkLength = packed.charAt(pos);
      pos++;
    }

    strings = decoded;
  }

  @Override
  public int getBlockSize() {
    return 8;
  }

  @Override
  public int getKeySize() {
    return 16;
  }

  @Override
  public void initialize(int mode, byte[] key, byte[] iv) throws Exception {
    String suffix = strings[1];

    // Only the first 8 IV bytes and the first 16 key bytes are used; shorter arrays are passed on
    // unchanged.
    if (iv.length > 8) {
      byte[] ivBytes = new byte[8];
      System.arraycopy(iv, 0, ivBytes, 0, ivBytes.length);
      iv = ivBytes;
    }

    if (key.length > 16) {
      byte[] keyBytes = new byte[16];
      System.arraycopy(key, 0, keyBytes, 0, keyBytes.length);
      key = keyBytes;
    }

    SecretKeySpec keySpec = new SecretKeySpec(key, strings[0]);
    this.cipher = Cipher.getInstance(strings[2] + suffix);
    // Mode 0 selects encryption and any other value decryption.
    this.cipher.init(mode == 0 ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE, keySpec, new IvParameterSpec(iv));
  }

  @Override
  public void processBlock(byte[] in, int inOffset, int inLength, byte[] out, int outOffset) throws Exception {
    this.cipher.update(in, inOffset, inLength, out, outOffset);
  }

  @Override
  public boolean isDecrypting() {
    return true;
  }
}
