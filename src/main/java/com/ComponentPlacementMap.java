/*
 * Maps the ordinals of Swing's LayoutStyle.ComponentPlacement INDENT, RELATED and UNRELATED to
 * case numbers 1, 2 and 3 for switching; a constant missing at runtime leaves its slot at 0.
 */
package com;

import javax.swing.LayoutStyle;

class ComponentPlacementMap {
   static final int[] placementOrdinals = new int[LayoutStyle.ComponentPlacement.values().length];

   static {
      try {
         placementOrdinals[LayoutStyle.ComponentPlacement.INDENT.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         placementOrdinals[LayoutStyle.ComponentPlacement.RELATED.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         placementOrdinals[LayoutStyle.ComponentPlacement.UNRELATED.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
   }
}
