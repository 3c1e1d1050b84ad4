package com;

import com.thoughtworks.xstream.converters.Converter;
import com.thoughtworks.xstream.converters.MarshallingContext;
import com.thoughtworks.xstream.converters.UnmarshallingContext;
import com.thoughtworks.xstream.io.HierarchicalStreamReader;
import com.thoughtworks.xstream.io.HierarchicalStreamWriter;

public class ResultXmlConverter implements Converter {
   private static final String[] STRINGS;

   @Override
   public boolean canConvert(Class clazz) {
      return ToolTip.class.getCanonicalName().equals(clazz.getCanonicalName());
   }

   @Override
   public void marshal(Object obj, HierarchicalStreamWriter writer, MarshallingContext marshallingContext) {
      ToolTip toolTip = (ToolTip)obj;
      if (hasPrimary(toolTip)) {
         writer.addAttribute(STRINGS[4], toolTip.getIndex().toString());
      }

      if (hasSecondary(toolTip)) {
         writer.addAttribute(STRINGS[0], toolTip.getLayout().toString());
      }

      if (hasNonDefaultKind(toolTip)) {
         writer.addAttribute(STRINGS[2], toolTip.getAnchor().toString());
      }

      writer.setValue(toolTip.getText());
   }

   public static boolean hasPrimary(ToolTip toolTip) {
      return toolTip.getIndex() != null;
   }

   public static boolean hasSecondary(ToolTip toolTip) {
      return toolTip.getLayout() != null;
   }

   public static boolean hasNonDefaultKind(ToolTip toolTip) {
      return toolTip.getAnchor() != null && toolTip.getAnchor() != StringDecoder.q();
   }

   @Override
   public Object unmarshal(HierarchicalStreamReader hierarchicalStreamReader, UnmarshallingContext unmarshallingContext) {
      Alignment alignment = parseKind(hierarchicalStreamReader.getAttribute(STRINGS[1]));
      Alignment2 alignment2 = parseScale(hierarchicalStreamReader.getAttribute(STRINGS[3]));
      Integer integer = parseInteger(hierarchicalStreamReader.getAttribute(STRINGS[5]));
      String string = hierarchicalStreamReader.getValue();
      return new ToolTip(alignment, alignment2, integer, string);
   }

   public static Alignment parseKind(String string) {
      return string != null ? Alignment.valueOf(string) : StringDecoder.q();
   }

   public static Alignment2 parseScale(String string) {
      return string != null ? Alignment2.valueOf(string) : null;
   }

   public static Integer parseInteger(String string) {
      return string != null ? Integer.parseInt(string) : null;
   }

   static {
      String[] decoded = new String[6];
      java.util.Arrays.fill(decoded, "");
      int count = 0;
      String packed = "";
      int packedLength = packed.length();
      char chunkLength = '\u0003';
      int offset = -1;
      int seed = 114;
      boolean secondPart = false;
      while (true) {
         offset++;
         char[] chars = packed.substring(offset, Math.min(offset + chunkLength, packed.length())).toCharArray();
         for (int pos = 0; pos < chars.length; pos++) {
            int key;
            switch (pos % 7) {
               case 0:
                  key = 27;
                  break;
               case 1:
                  key = 94;
                  break;
               case 2:
                  key = 25;
                  break;
               case 3:
                  key = 34;
                  break;
               case 4:
                  key = 34;
                  break;
               case 5:
                  key = 98;
                  break;
               default:
                  key = 115;
                  break;
            }
            chars[pos] = (char) (chars[pos] ^ (seed ^ key));
         }
         decoded[count++] = new String(chars).intern();
         if ((offset += chunkLength) < packedLength) {
            chunkLength = packed.charAt(offset);
         } else if (!secondPart) {
            // переход ко второй упакованной строке
            packed = "";
            packedLength = packed.length();
            chunkLength = '\u0005';
            offset = -1;
            seed = 127;
            secondPart = true;
         } else {
            break;
         }
      }
      STRINGS = decoded;
   }
}
