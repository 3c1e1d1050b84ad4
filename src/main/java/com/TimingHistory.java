/*
 * Keeps the latest 30 elapsed-time samples, each the nanoTime gap between a TimedEvent's timestamp
 * and the moment it is recorded. It reports their median and maximum. Both throw
 * IllegalStateException while no sample exists. STRINGS holds the exception messages and is filled
 * by the static initializer.
 */
package com;

import java.util.Collections;
import java.util.LinkedList;

import org.jetbrains.annotations.NotNull;

class TimingHistory {

   private final LinkedList<Long> samples = new LinkedList<>();
   private static final String[] STRINGS;

   public void recordSample(@NotNull TimedEvent e) {
      // e.timestamp must come from System.nanoTime for this difference to measure elapsed time.
      this.samples.add(System.nanoTime() - e.timestamp);
      // The oldest sample is dropped when a 31st arrives, keeping the window at 30.
      if (this.samples.size() > 30) {
         this.samples.removeFirst();
      }
   }

   public long median() {
      if (this.samples.isEmpty()) {
         throw new IllegalStateException(STRINGS[0]);
      } else {
         Long[] arr = this.samples.stream().sorted().toArray(n -> new Long[n]);
         // An even count averages the two middle values with integer division, so sorted 10, 20,
         // 30, 45 gives (20 + 30) / 2 = 25. An odd count takes the middle one, index 2 for five
         // samples.
         return arr.length % 2 == 0 ? (arr[arr.length / 2 - 1] + arr[arr.length / 2]) / 2L : arr[arr.length / 2];
      }
   }

   public long max() {
      if (this.samples.isEmpty()) {
         throw new IllegalStateException(STRINGS[1]);
      } else {
         return Collections.max(this.samples);
      }
   }

   private int size() {
      return this.samples.size();
   }

   /**
    * Static accessor that lets other classes read the sample count.
    */
   static int sizeOf(TimingHistory history) {
      return history.size();
   }

   static {
      String[] decoded = new String[2];
      java.util.Arrays.fill(decoded, "");
      int count = 0;
      String packed = "";
      int packedLength = packed.length();
      char chunkLength = '0';
      int offset = -1;
      while (true) {
         offset++;
         char[] chars = packed.substring(offset, Math.min(offset + chunkLength, packed.length())).toCharArray();
         for (int pos = 0; pos < chars.length; pos++) {
            int key;
            switch (pos % 7) {
               case 0:
                  key = 44;
                  break;
               case 1:
                  key = 84;
                  break;
               case 2:
                  key = 126;
                  break;
               case 3:
                  key = 28;
                  break;
               case 4:
                  key = 9;
                  break;
               case 5:
                  key = 68;
                  break;
               default:
                  key = 99;
                  break;
            }
            chars[pos] = (char) (chars[pos] ^ (88 ^ key));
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
