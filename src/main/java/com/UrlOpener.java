/*
 * Runnable that prepends a fixed prefix to its URL and passes the result to UrlUtil.browse2,
 * catching every Throwable so that no failure escapes run. The prefix is built once at class load
 * from a masked literal.
 */
package com;

class UrlOpener implements Runnable {
   final String url;
   private static final String prefix;

   UrlOpener(String url) {
      this.url = url;
   }

   @Override
   public void run() {
      try {
         // Catching Throwable also swallows Errors, and a failure leaves no trace.
         UrlUtil.browse2(prefix + this.url);
      } catch (Throwable e) {
      }

   }

   static {
      // the literal is stored masked and unmasked here
      char[] chars = "".toCharArray();
      // Each char is XORed with 118 ^ mask, with the mask chosen by index mod 7; index 0 uses 118
      // ^ 95 = 41.
      for (int index = 0; index < chars.length; index++) {
         int mask;
         switch (index % 7) {
         case 0:
            mask = 95;
            break;
         case 1:
            mask = 106;
            break;
         case 2:
            mask = 52;
            break;
         case 3:
            mask = 6;
            break;
         case 4:
            mask = 35;
            break;
         case 5:
            mask = 45;
            break;
         default:
            mask = 113;
         }
         chars[index] = (char) (chars[index] ^ (118 ^ mask));
      }
      prefix = new String(chars).intern();
   }
}
