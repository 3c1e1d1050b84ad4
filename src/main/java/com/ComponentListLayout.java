/*
 * Tracks the LayoutChild components added to a container and lays them out as a flow within the
 * container's bounds through ComponentFlowLayouter. Attach and detach ignore other component
 * types, so this layout never positions them. The list and the layout pass share one lock, so the
 * list cannot change while a layout runs.
 */
package com;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingConstants;

public class ComponentListLayout
   extends LayoutCacheBase
   implements SwingConstants
{
   protected final List<LayoutChild> components = new ArrayList<LayoutChild>(2);

   protected final Object lock = new Object();

   public ComponentListLayout()
   {
   }

   @Override
   public void attachComponent(Component comp, Object constraints)
   {
      synchronized (lock)
      {
         if (comp instanceof LayoutChild)
         {
            // Adding the same component twice keeps two entries, and each detach removes only the
            // first.
            components.add((LayoutChild) comp);
         }
      }
   }

   @Override
   public void detachComponent(Component comp)
   {
      synchronized (lock)
      {
         if (comp instanceof LayoutChild)
         {
            components.remove(comp);
         }
      }
   }

   @Override
   public Dimension preferredLayoutSize(Container parent)
   {
      return null;
   }

   @Override
   public void layoutContainer(Container parent)
   {
      synchronized (lock)
      {
         // With an empty list, bounds are not computed at all.
         if (components.size() > 0)
         {
            Rectangle bounds = InputModifiers.bounds(parent);
            ComponentFlowLayouter.flowLayout(components, bounds);
         }
      }
   }
}
