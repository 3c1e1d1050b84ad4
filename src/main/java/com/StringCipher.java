package com;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

public final class StringCipher {
   public static String decodeDefault(String text) {
      return decodeWithKey(text, constants[1]);
   }

   public static String decodeWithKey(String text, String key) {
      String decoded = base64Decode(text);
      return xor(decoded, key);
   }

   public static String encodeDefault(String text) {
      return encodeWithKey(text, constants[0]);
   }

   public static String encodeWithKey(String text, String key) {
      String xored = xor(text, key);
      return base64Encode(xored);
   }

   public static String xorDefault(String text) {
      return xor(text, constants[1]);
   }

   public static String xor(String text, String key) {
      int[] flags = ArrayUtil2.getFlags();
      if (text == null) {
         return null;
      } else {
         char[] keyChars = key.toCharArray();
         char[] dataChars = text.toCharArray();
         int dataLength = dataChars.length;
         int keyLength = keyChars.length;
         char[] result = new char[dataLength];
         int i = 0;

         while (i < dataLength) {
            result[i] = (char)(dataChars[i] ^ keyChars[i % keyLength]);
            ++i;
            if (flags != null) {
               break;
            }
         }

         return new String(result);
      }
   }

   public static String base64Encode(String text) {
      try {
         byte[] bytes = text.getBytes(constants[2]);
         return Base64Codec.encode(bytes);
      } catch (UnsupportedEncodingException e) {
         return null;
      }
   }

   public static String base64Decode(String text) {
      try {
         byte[] bytes = Base64Codec.decode(text);
         return new String(bytes, constants[3]);
      } catch (IOException e) {
         return null;
      }
   }

   private static final String[] constants;

   static {
      String[] decoded = new String[4];
      java.util.Arrays.fill(decoded, "");
      int index = 0;
      String encrypted = "";
      int encLen = "".length();
      char len = '1';
      int pos = -1;
      int key = 2;
      boolean secondPart = false;

      while (true) {
         ++pos;
         char[] dec = encrypted.substring(pos, Math.min(pos + len, encrypted.length())).toCharArray();

         for (int j = 0; j < dec.length; ++j) {
            int masked;
            switch(j % 7) {
            case 0:
               masked = 53;
               break;
            case 1:
               masked = 94;
               break;
            case 2:
               masked = 96;
               break;
            case 3:
               masked = 52;
               break;
            case 4:
               masked = 103;
               break;
            case 5:
               masked = 79;
               break;
            default:
               masked = 32;
            }

            dec[j] = (char)(dec[j] ^ (key ^ masked));
         }

         decoded[index++] = new String(dec).intern();
         if ((pos += len) < encLen) {
            len = encrypted.charAt(pos);
            continue;
         }

         if (secondPart) {
            break;
         }

         // switch to the second encoded block
         encrypted = "";
         encLen = "".length();
         len = '\u0005';
         pos = -1;
         key = 35;
         secondPart = true;
      }

      constants = decoded;
   }
}
