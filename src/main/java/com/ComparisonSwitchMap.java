/*
 * Builds a table that maps each Comparison2 constant's ordinal to a fixed case number from 1 to 6
 * for switch statements. Each assignment has its own try, so a constant missing at runtime raises
 * NoSuchFieldError only there, leaves its slot at 0 and does not stop class loading.
 */
package com;

class ComparisonSwitchMap {
   static final int[] comparisonOrdinals = new int[Comparison2.values().length];

   static {
      try {
         comparisonOrdinals[Comparison2.EQ.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         comparisonOrdinals[Comparison2.NE.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         comparisonOrdinals[Comparison2.GE.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }

      try {
         comparisonOrdinals[Comparison2.GT.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }

      try {
         comparisonOrdinals[Comparison2.LE.ordinal()] = 5;
      } catch (NoSuchFieldError e) {
      }

      try {
         comparisonOrdinals[Comparison2.LT.ordinal()] = 6;
      } catch (NoSuchFieldError e) {
      }
   }
}
