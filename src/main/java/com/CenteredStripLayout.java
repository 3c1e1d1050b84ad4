/*
 * Positions one component per holder of an EntryAction along a strip, centring each on its
 * holder's location and moving it off the strip line to one side. It also measures the size such a
 * strip needs. Components come from owner.holders and points from owner.location(i), and every
 * spacing value is read from the owner. preferredLayoutSize also writes owner.centerOffset, the
 * room kept at each end, while it computes its result. Holders without a component are skipped
 * during layout and count as zero size when measuring.
 */
package com;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;

import javax.swing.SwingConstants;

public class CenteredStripLayout
   extends LayoutCacheBase
{
   /**
    * Supplies the holders, orientation, alignment and spacing values; this class declares no other
    * fields.
    */
   final EntryAction owner;

   protected CenteredStripLayout(EntryAction owner)
   {
      this.owner = owner;
   }

   @Override
   public void layoutContainer(Container target)
   {
      final boolean ltr = owner.getComponentOrientation().isLeftToRight();
      for (int i = 0; i < owner.holders.size(); i++)
      {
         Component component = owner.holder(i).getComponent();
         if (component != null)
         {
            Point loc = owner.location(i);
            Dimension size = component.getPreferredSize();

            if (owner.orientation == SwingConstants.HORIZONTAL)
            {
               // Centre the component on the location along the strip: loc.x 100 and width 40 give
               // x 80.
               int x = loc.x - (size.width / 2);

               // TOP or LEADING puts the component above the line: with loc.y 50, gap 10, margin
               // 3, spacing 2 and height 20, y is 50-5-3-2-20 = 20. Any other alignment puts it
               // below, at 50+5+3+2 = 60.
               if (owner.alignment == SwingConstants.TOP || owner.alignment == SwingConstants.LEADING)
               {
                  component.setBounds(x, (loc.y - (owner.gap / 2) - owner.margin - owner.spacing - size.height),
                                      size.width, size.height);
                  continue;
               }

               // below
               component.setBounds(x, (loc.y + (owner.gap / 2) + owner.margin + owner.spacing), size.width,
                                   size.height);
               continue;
            }

            int y = loc.y - (size.height / 2);

            // In a vertical strip, LEFT, LEADING in left-to-right or TRAILING in right-to-left
            // puts the component left of the line; every other alignment puts it right, with the
            // same gap/2 + margin + spacing offset.
            if (owner.alignment != SwingConstants.LEFT &&
                !(ltr && owner.alignment == SwingConstants.LEADING) &&
                !(!ltr && owner.alignment == SwingConstants.TRAILING)
                ) // right
            {
               component.setBounds(loc.x + (owner.gap / 2) + owner.margin + owner.spacing, y, size.width,
                                   size.height);
               continue;
            }

            component.setBounds(loc.x - (owner.gap / 2) - owner.margin - owner.spacing - size.width, y, size.width,
                                size.height);
         }
      }
   }

   @Override
   public Dimension preferredLayoutSize(Container parent)
   {
      Dimension total = totalPreferredSize();
      Dimension edge = edgePreferredSize();

      // Number of intervals between neighbouring holders; the pair loops below do not run for one
      // or zero holders.
      int count = owner.holders.size() - 1;

      if (owner.orientation == SwingConstants.HORIZONTAL)
      {
         // End room is the larger of half the combined end components' width and half the gap plus
         // margin.
         owner.centerOffset = Math.max(edge.width / 2, (owner.gap / 2) + owner.margin);

         int maxSize = 0;

         for (int i = 0; i < count; i++)
         {
            Component left = owner.holders.get(i).getComponent();
            Dimension leftSize = (left != null) ? left.getPreferredSize() : new Dimension(0, 0);
            Component right = owner.holders.get(i + 1).getComponent();
            Dimension rightSize = (right != null) ? right.getPreferredSize() : new Dimension(0, 0);

            // Each interval must fit half of each neighbour: widths 30 and 50 need 15 + 25 = 40.
            maxSize = Math.max(maxSize, (leftSize.width / 2) + (rightSize.width / 2));
         }

         // Cross-axis extent is the line band plus the combined component heights, with spacing
         // added only when that height is above zero.
         int height = (owner.margin * 2) + owner.gap + total.height + (total.height > 0 ? owner.spacing : 0);
         int width = Math.max((owner.margin * 2) + owner.gap, maxSize);


         // With zero padding and step, 3 holders, margin 3, gap 10 and maxSize 40, each interval
         // is max(16, 40) = 40, so the width is 80 + 2*centerOffset + 1.
         return new Dimension(
            owner.padding.left + ((width + owner.step) * count) + (owner.centerOffset * 2) + owner.padding.right + 1,
            owner.padding.top + height + owner.padding.bottom + 1);
      }
      else
      {
         // Same measurement with the axes swapped: end room and intervals come from heights, cross
         // extent from widths.
         owner.centerOffset = Math.max(edge.height / 2, (owner.gap / 2) + owner.margin);

         int maxSize = 0;

         for (int i = 0; i < count; i++)
         {
            Component top = owner.holders.get(i).getComponent();
            Dimension topSize = (top != null) ? top.getPreferredSize() : new Dimension(0, 0);
            Component bottom = owner.holders.get(i + 1).getComponent();
            Dimension bottomSize = (bottom != null) ? bottom.getPreferredSize() : new Dimension(0, 0);

            maxSize = Math.max(maxSize, (topSize.height / 2) + (bottomSize.height / 2));
         }

         int width = (owner.margin * 2) + owner.gap + total.width + (total.width > 0 ? owner.spacing : 0);
         int height = Math.max((owner.margin * 2) + owner.gap, maxSize);

         return new Dimension(owner.padding.left + width + owner.padding.right + 1,
                              owner.padding.top + ((height + owner.step) * count) + (owner.centerOffset * 2) +
                                 owner.padding.bottom + 1);
      }
   }

   public Dimension totalPreferredSize()
   {
      Dimension tot = new Dimension(0, 0);
      // A hidden owner or an empty holder list measures as zero; null components add nothing.
      if (!owner.visible || owner.holders.size() <= 0)
      {
         return tot;
      }

      for (ComponentHolder holder : owner.holders)
      {
         if (holder.getComponent() != null)
         {
            tot = MouseUtils.addSizes(tot, holder.getComponent().getPreferredSize());
         }
      }

      return tot;
   }

   public Dimension edgePreferredSize()
   {
      if (!owner.visible || owner.holders.size() <= 0)
      {
         return new Dimension(0, 0);
      }

      // With a single holder both ends are the same component, so its size goes to addSizes twice;
      // if only one end has a component, its size is used alone.
      Component leftEdge = owner.holders.get(0).getComponent();
      Component rightEdge = owner.holders.get(owner.holders.size() - 1).getComponent();
      if (leftEdge != null && rightEdge != null)
      {
         return MouseUtils.addSizes(leftEdge.getPreferredSize(), rightEdge.getPreferredSize());
      }
      if (leftEdge != null)
      {
         return leftEdge.getPreferredSize();
      }
      if (rightEdge != null)
      {
         return rightEdge.getPreferredSize();
      }
      return new Dimension(0, 0);
   }
}
