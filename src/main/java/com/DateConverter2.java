package com;

import java.math.BigDecimal;

class DateConverter2 implements Mapper2<Object, Object>
{

   private static final String[] STRINGS;

   // Decodes the two packed string tables used for comparisons and error messages
   static
   {
      String[] parts = new String[4];
      java.util.Arrays.fill(parts, "");
      int count = decodeInto(parts, 0, "", '\u001e', 73);
      decodeInto(parts, count, "", '\u0004', 102);
      STRINGS = parts;
   }

   private static int decodeInto(String[] parts, int count, String packed, int partLength, int seed)
   {
      int index = -1;
      while (true)
      {
         index++;
         char[] chars = packed.substring(index, Math.min(index + partLength, packed.length())).toCharArray();
         for (int i = 0; i < chars.length; i++)
         {
            int key;
            switch (i % 7)
            {
               case 0:
                  key = 75;
                  break;
               case 1:
                  key = 27;
                  break;
               case 2:
                  key = 17;
                  break;
               case 3:
                  key = 93;
                  break;
               case 4:
                  key = 12;
                  break;
               case 5:
                  key = 127;
                  break;
               default:
                  key = 50;
                  break;
            }
            chars[i] = (char) (chars[i] ^ (seed ^ key));
         }
         parts[count++] = new String(chars).intern();
         index += partLength;
         if (index >= packed.length())
         {
            return count;
         }
         partLength = packed.charAt(index);
      }
   }

   @Override
   public Object apply(Object value)
   {
      java.sql.Date result = null;
      int[] ca = StateFlags.getFlags();
      boolean bCondVar;

      if (value == null)
      {
         bCondVar = true;
      } else
      {
         bCondVar = value instanceof java.sql.Date;
      }
      if (bCondVar)
      {
         result = (java.sql.Date) value;
      } else if (value instanceof java.util.Date)
      {
         result = new java.sql.Date(((java.util.Date) value).getTime());
      } else if (value instanceof java.util.Calendar)
      {
         result = new java.sql.Date(((java.util.Calendar) value).getTimeInMillis());
      } else
      {
         long l = 0;

         if (value instanceof BigDecimal)
         {
            l = JsonUtils.longValueOf((BigDecimal) value);
            if (ca != null)
            {
               l = ((Number) value).longValue();
            }
         } else if (value instanceof Number)
         {
            l = ((Number) value).longValue();
         } else if (value instanceof String)
         {
            String sVal = (String) value;
            if (sVal.length() == 0 || STRINGS[2].equals(sVal) || STRINGS[1].equals(sVal))
            {
               return null;
            }
            boolean numeric = JsonUtils.isNumeric(sVal);
            if (numeric)
            {
               l = Long.parseLong(sVal);
            }
            if (!numeric || ca != null)
            {
               DateParser parser = new DateParser(sVal);
               boolean parsed = parser.tryParse(false);
               if (parsed)
               {
                  l = parser.getCalendar().getTime().getTime();
               }
               if (!parsed || ca != null)
               {
                  throw new TableException(STRINGS[3] + sVal);
               }
            }
         }
         if (!(value instanceof Number || value instanceof String))
         {
            throw new TableException(STRINGS[0] + value);
         }
         result = new java.sql.Date(l);
      }
      return result;
   }

}
