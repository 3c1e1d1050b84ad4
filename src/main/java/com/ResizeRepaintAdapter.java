/*
 * Calls the host's updateLayout on each move or resize event, but only while the host's component
 * is showing on screen.
 */
package com;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ResizeRepaintAdapter extends ComponentAdapter
{
   final ActionOwner host;

   ResizeRepaintAdapter(final ActionOwner Host)
   {
      host = Host;
   }

   /**
    * Moves and resizes share one rule, so a hidden component gets no layout update from either.
    */
   @Override
   public void componentMoved(ComponentEvent e)
   {
      if (host.component.isShowing())
         host.updateLayout();
   }

   @Override
   public void componentResized(ComponentEvent e)
   {
      if (host.component.isShowing())
         host.updateLayout();
   }
}
