/*
 * Turns a mouse event into an IntPoint: the row is a button code from buttonOf and the column is a
 * modifier bit mask from modifiersOf. The event is kept for toString. Both helpers are static so
 * that MouseWheelPoint can reuse them.
 */
package com;

import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;

import javax.swing.SwingUtilities;

import support.GuardException;

import org.jetbrains.annotations.NotNull;

public final class MousePoint extends IntPoint
{
   private final MouseEvent event;

   public MousePoint(@NotNull MouseEvent event)
   {
      super(buttonOf(event), modifiersOf(event));
      int[] s = getSharedState();
      this.event = event;
      // Any nonzero GuardException count makes this replace the shared state with a fresh
      // five-element array.
      if (GuardException.getCount() != 0)
      {
         setSharedState(new int[5]);
      }
   }

   @Override
   public String toString()
   {
      return event.toString();
   }

   /**
    * Left, middle and right are checked first. Only an event with none of them set reaches the
    * wheel test, where upward or zero rotation gives 4 and downward gives 5. Anything else gives
    * -1.
    */
   static int buttonOf(@NotNull MouseEvent event)
   {
      if (SwingUtilities.isLeftMouseButton(event))
      {
         return 0;
      }
      if (SwingUtilities.isMiddleMouseButton(event))
      {
         return 1;
      }
      if (SwingUtilities.isRightMouseButton(event))
      {
         return 2;
      }
      if (event instanceof MouseWheelEvent)
      {
         if (((MouseWheelEvent) event).getWheelRotation() <= 0)
         {
            return 4;
         }
         return 5;
      }
      return -1;
   }

   static int modifiersOf(@NotNull MouseEvent event)
   {
      int[] s = getSharedState();
      // Control gives 0x10, shift 0x04 and meta 0x08. For example, control plus shift gives 0x14,
      // which is 20.
      int modifiers = 0;
      if (event.isControlDown())
      {
         modifiers |= 0x00000010;
      }
      if (event.isShiftDown())
      {
         modifiers |= 0x00000004;
      }
      if (event.isMetaDown())
      {
         modifiers |= 0x00000008;
      }
      // This only runs while shared state is set, and it then sets the count from the secondary
      // count.
      if (s != null)
      {
         GuardException.setCount(GuardException.getSecondaryCount() + 1);
      }
      return modifiers;
   }

   private static int[] sharedState;

   public static void setSharedState(int[] sharedState) {
      MousePoint.sharedState = sharedState;
   }

   public static int[] getSharedState()
   {
      return sharedState;
   }

   static
   {
      if (MousePoint.getSharedState() != null) MousePoint.setSharedState(new int[4]);
   }
}
