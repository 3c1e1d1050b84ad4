/*
 * Wheel-event counterpart of MousePoint. It reuses MousePoint's button and modifier mapping for
 * row and column, and prints the wrapped event.
 */
package com;

import java.awt.event.MouseWheelEvent;

import org.jetbrains.annotations.NotNull;

public final class MouseWheelPoint extends DerivedIntPoint
{
   private final MouseWheelEvent event;

   public MouseWheelPoint(@NotNull MouseWheelEvent event)
   {
      super(MousePoint.buttonOf(event), MousePoint.modifiersOf(event));
      this.event = event;
   }

   @Override
   public String toString()
   {
      return this.event.toString();
   }
}
