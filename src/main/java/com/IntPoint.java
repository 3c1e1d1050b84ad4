/*
 * An immutable row and column pair. Each constructor call checks the shared static tag and bumps
 * the GuardException count when the tag is null.
 */
package com;

import support.GuardException;

public class IntPoint
{
   private final int row;
   private final int col;

   public IntPoint(int row, int col)
   {
      super();
      String s = getTag();
      this.row = row;
      this.col = col;
      if (s == null)
      {
         GuardException.setCount(GuardException.getCount() + 1);
      }
   }

   public int getRow() {
       return row;
   }

   public int getCol() {
       return col;
   }

   private static String tag;

   public static void setTag(String tag) {
      IntPoint.tag = tag;
   }

   public static String getTag()
   {
      return tag;
   }

   /**
    * Runs once on class load, so later constructions see a non-null tag unless setTag(null) is
    * called.
    */
   static
   {
      if (IntPoint.getTag() == null) IntPoint.setTag("");
   }
}
