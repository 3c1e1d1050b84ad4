/*
 * Saves and restores the bounds of the window that owns a JRootPane as a Rectangle preference,
 * listening on that window rather than on the root pane.
 */
package com;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ComponentAdapter;

import javax.swing.JRootPane;

public class RootPaneBoundsBinding extends ComponentBinding3<JRootPane, Rectangle>
{
   public RootPaneBoundsBinding(final ComponentBinding2 Binding)
   {
      super(Binding);
   }


   private ComponentAdapter boundsListener;

   @Override
   protected void attachListener(final JRootPane component)
   {
      // windowOf must return a window here, since the listener is added to it directly.
      final Window w = InputModifiers.windowOf(component); // get owner window from rootpane

      boundsListener = new WindowBoundsListener(this);
      w.addComponentListener(boundsListener);
   }


   @Override
   protected void detachListener(final JRootPane component)
   {
      final Window w = InputModifiers.windowOf(component);

      w.removeComponentListener(boundsListener);

      boundsListener = null;
   }


   @Override
   protected void pushToComponent(final JRootPane component)
   {
      // 17 when TextComponentBinding's flag is 0, otherwise 0; this value decides the pack and
      // return steps below.
      final int f = TextComponentBinding.computeMask();

      final Window w = InputModifiers.windowOf(component); // owner window from rootpane

      final Rectangle bounds = loadValue();

      // Nothing is applied when no bounds are stored or the window already has them.
      if (bounds != null && !BoundsUtil.isEqual(bounds, w.getBounds()))
      {
         final Dimension size = bounds.getSize();

         // A zero or negative stored size makes the window pack to its preferred size instead.
         if (size.width > 0 && size.height > 0)
         {
            w.setSize(size);

            if (f == 0)
               w.pack();
         }
         else
            w.pack();

         final Point p = bounds.getLocation();

         // Both coordinates must be positive; stored bounds at x 0, y 50 fall through to
         // setLocationRelativeTo(null), which centers the window on screen.
         if (p.x > 0 && p.y > 0)
         {
            w.setLocation(p);

            // With a nonzero mask, a restored location is final; otherwise the window is also
            // centered afterwards.
            if (f != 0)
               return;
         }

         w.setLocationRelativeTo(null);
      }
   }


   @Override
   protected void pullFromComponent(final JRootPane component)
   {
      storeValue(InputModifiers.windowOf(component).getBounds());
   }
}
