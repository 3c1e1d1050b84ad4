/*
 * Adds nothing to IntPoint and passes row and column straight to its constructor.
 */
package com;

public class DerivedIntPoint extends IntPoint
{
   public DerivedIntPoint(int row, int col)
   {
      super(row, col);
   }
}
