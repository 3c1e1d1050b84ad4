/*
 * File filter that accepts a file when its lowercased name ends with either of two suffixes built
 * at class load. Directories are judged by name like any other file. The static block unmasks the
 * suffixes from a packed literal of length-prefixed entries.
 */
package com;

import java.io.File;
import java.io.FileFilter;

class ExtensionFileFilter implements FileFilter {
   final Registry3 fileCache;
   private static final String[] suffixes;

   ExtensionFileFilter(Registry3 fileCache) {
      this.fileCache = fileCache;
   }

   @Override
   public boolean accept(File f) {
      // Only the file name is lowercased; the suffixes are compared as stored.
      String fileName = f.getName().toLowerCase();
      return fileName.endsWith(suffixes[0]) || fileName.endsWith(suffixes[1]);
   }

   static {
      // the packed literal holds length-prefixed masked entries
      String[] decoded = new String[2];
      java.util.Arrays.fill(decoded, "");
      int count = 0;
      String packed = "";
      int packedLength = packed.length();
      int chunkLength = 4;
      int pos = -1;

      // pos starts at -1 and the increment moves it to the first char of each entry; after an
      // entry, pos lands on the next length char, which sets chunkLength, and the next increment
      // skips it. The first entry's length is the initial 4.
      while (true) {
         pos++;
         char[] chars = packed.substring(pos, Math.min(pos + chunkLength, packed.length())).toCharArray();
         for (int index = 0; index < chars.length; index++) {
            int mask;
            switch (index % 7) {
            case 0:
               mask = 120;
               break;
            case 1:
               mask = 33;
               break;
            case 2:
               mask = 13;
               break;
            case 3:
               mask = 87;
               break;
            case 4:
               mask = 87;
               break;
            case 5:
               mask = 92;
               break;
            default:
               mask = 79;
            }
            // The mask index restarts at 0 for each entry, so char 0 of every entry is XORed with
            // 102 ^ 120 = 30.
            chars[index] = (char) (chars[index] ^ (102 ^ mask));
         }

         // The array holds exactly two entries, matching the two suffixes read by accept.
         decoded[count++] = new String(chars).intern();
         if ((pos += chunkLength) < packedLength) {
            chunkLength = packed.charAt(pos);
            continue;
         }
         break;
      }
      suffixes = decoded;
   }
}
