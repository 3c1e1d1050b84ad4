/*
 * Panel that wraps one component in a MigLayout whose layout constraint ends with the static
 * margins, written in the order top, left, bottom, right. The string prefixes come from a table
 * built when the class loads, and the margins are set at the end of that same step.
 */
package com;

import java.awt.Insets;

import javax.swing.JComponent;

import net.miginfocom.swing.MigLayout;

public class MarginPanel extends JComponent {
   /**
    * Public and mutable; it is read only in the constructor, so a change affects panels built
    * afterwards.
    */
   public static Insets margins;
   private static final String[] strings;

   MarginPanel(ActionTarget content) {
      // With the default margins the numbers appended are "10 15 0 15", in the order top, left,
      // bottom, right.
      this.setLayout(new MigLayout(strings[1] + margins.top + " " + margins.left + " " + margins.bottom + " " + margins.right));
      // The single child takes its component constraint from the second table entry.
      this.add(content, strings[0]);
   }

   static {
      // Unpacks the string table: each length-prefixed chunk is XOR-ed with a rotating key
      String[] decoded = new String[2];
      java.util.Arrays.fill(decoded, "");
      int count = 0;
      String packed = "";
      int packedLength = "".length();
      char chunkLength = '\u001c';
      // Starts at -1 because each pass first steps over the length character that precedes a
      // chunk.
      int offset = -1;

      while(true) {
         ++offset;
         char[] chars = packed.substring(offset, Math.min(offset + chunkLength, packed.length())).toCharArray();

         for(int j = 0; j < chars.length; ++j) {
            int key;
            switch(j % 7) {
            case 0:
               key = 92;
               break;
            case 1:
               key = 27;
               break;
            case 2:
               key = 43;
               break;
            case 3:
               key = 50;
               break;
            case 4:
               key = 12;
               break;
            case 5:
               key = 86;
               break;
            default:
               key = 101;
               break;
            }

            // The key used for each character depends on its position in the chunk, taken modulo
            // 7, combined with the fixed value 55.
            chars[j] = (char)(chars[j] ^ (55 ^ key));
         }

         decoded[count++] = new String(chars).intern();
         if((offset += chunkLength) >= packedLength) {
            break;
         }

         // The character right after a chunk gives the length of the next chunk.
         chunkLength = packed.charAt(offset);
      }

      strings = decoded;
      // Insets takes top, left, bottom, right, so the defaults are 10 at the top, 15 at each side
      // and 0 at the bottom.
      margins = new Insets(10, 15, 0, 15);
   }
}
