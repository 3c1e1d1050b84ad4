/*
 * Layout listener that reacts only to single moves and does nothing on resize or move-all events.
 * On a move it hands each character index of the slice to the target Flags, with a fixed pair of
 * coordinates. An OffsetCharSlice is first unwrapped to its base slice, and the indices are
 * shifted by its base offset.
 */
package com;

import org.jetbrains.annotations.NotNull;

class SequenceWriter implements ItemLayoutListener {
   final Flags target;
   final SearchMonitor reference;

   SequenceWriter(SearchMonitor reference, Flags target) {
      this.reference = reference;
      this.target = target;
   }

   @Override
   public void notifyResize(int absoluteX, int absoluteY, int absoluteWidth, int absoluteHeight) {
   }

   @Override
   public void notifyMove(int absoluteLeft, int absoluteRight, @NotNull Document3 parseNode, @NotNull CharSlice currentNode, int relativeBottom) {
      int offset = 0;
      String label = CharSlice.getLabel();
      // The length is read before unwrapping, so the range covers the slice's own length, not its
      // base's.
      int srcLength = currentNode.length();
      // For example, an offset slice of length 3 at base offset 10 sends indices 10, 11 and 12 of
      // the base.
      if (currentNode instanceof OffsetCharSlice) {
         OffsetCharSlice sourceDataPoint = (OffsetCharSlice)currentNode;
         currentNode = sourceDataPoint.getBase();
         offset = sourceDataPoint.getBaseOffset();
      }

      int tmpx = offset;

      while (tmpx < offset + srcLength) {
         // The second coordinate is absoluteRight minus relativeBottom and stays the same for
         // every index.
         this.target.accept(absoluteLeft, absoluteRight - relativeBottom, currentNode, tmpx);
         ++tmpx;
         if (label == null) {
            break;
         }
      }

   }

   @Override
   public void notifyMoveAll(int rangeStartLeft, int rangeStartRight, int rangeEndRight, @NotNull Document3 parseNode, @NotNull CharSlice currentNode, int relativeBottom) {
   }
}
