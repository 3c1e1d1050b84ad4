/*
 * Places a container's children one after another, either stacked top to bottom or in a single
 * row, with a fixed gap between them. Across the other axis, each child is aligned to the leading
 * edge, centred, aligned to the trailing edge or stretched to the full inner extent.
 * layoutContainer sets bounds from preferred sizes. preferredLayoutSize and minimumLayoutSize
 * measure the same way: they sum sizes and gaps along the main axis, take the largest size across
 * it, and then add the insets. No per-component state is kept, because every call reads the
 * container's current children.
 */
package com;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.io.Serializable;

import support.GuardException;

/**
 * <p>Title: AlignedBoxLayout</p>
 * <p>Description: A box layout that can show justified components</p>
 */

public class AlignedBoxLayout implements LayoutManager, Serializable
{
    /**
     * Read only by the two shorter constructors, so changing it affects layouts created afterwards
     * and not existing ones.
     */
    public static int defaultGap = 5;
    /**
     * Fixed by the constructor after being forced into range, and read by every layout and sizing
     * call.
     */
    protected int orientation, alignment, gap;

    public AlignedBoxLayout()
    {
        // Vertical stacking, leading-edge alignment and whatever defaultGap holds at this moment.
        this(0, 0, defaultGap);
    }

    public AlignedBoxLayout(int orientation)
    {
        this(orientation, 0, defaultGap);
    }

    // orientation: 0 stacks the components top to bottom, 1 places them in a row.
    // alignment: 0 leading edge, 1 centered, 2 stretched, 4 trailing edge.
    public AlignedBoxLayout(int orientation, int alignment, int gap)
    {
        // Any orientation other than 1 becomes vertical stacking, and any alignment outside 1, 2
        // and 4 (for example 3) becomes the leading edge. A negative gap becomes zero, so the
        // later switches only ever see known values.
        if (orientation != 1)
            orientation = 0;
        if (alignment != 1 && alignment != 2 && alignment != 4)
            alignment = 0;
        if (gap < 0)
            gap = 0;
        this.orientation = orientation;
        this.alignment = alignment;
        this.gap = gap;
    }

    public void layoutContainer(Container container)
    {
        GuardException[] guards = TagStripperFilter.getGuards();
        Dimension cSize = container.getSize();
        Insets i = container.getInsets();
        // The row pass starts its running x at the left inset, while the stacking pass sets x
        // afresh for each child.
        int x = i.left;
        int y = i.top;
        Component[] components = container.getComponents();
        // Stacking: y runs down from the top inset and x depends on the alignment.
        if (orientation == 0)
        {
            for (int k = 0; k < components.length; k++)
            {
                Dimension cmpSize = components[k].getPreferredSize();
                if (guards == null)
                    return;
                switch (alignment)
                {
                    // Leading edge: the child sits against the left inset.
                    case 0:
                        x = i.left;
                        if (guards != null)
                            break;
                    case 1:
                        // Addition and subtraction bind tighter than the shift, so this centres
                        // the component between the insets, rounded toward negative infinity. For
                        // example, a 200 wide container and an 80 wide component with zero insets
                        // give 60.
                        x = (cSize.width - cmpSize.width + i.left - i.right >> 1);
                        if (guards != null)
                            break;
                    // Stretched: the width becomes the inner width, so a 200 wide container with
                    // insets of 10 on each side gives each child x 10 and width 180.
                    case 2:
                        x = i.left;
                        cmpSize.width = cSize.width - i.left - i.right;
                        if (guards != null)
                            break;
                    // Trailing edge: the child's right side meets the right inset, for example x
                    // 110 for a 200 wide container, an 80 wide child and a right inset of 10.
                    case 4:
                        x = cSize.width - cmpSize.width - i.right;
                }
                // setBounds receives the possibly stretched size, so alignment 2 changes each
                // child's width and not only its position.
                components[k].setBounds(x, y, cmpSize.width, cmpSize.height);
                // The gap is added after every child, so the next one starts below it plus the
                // gap.
                y += cmpSize.height + gap;
                if (guards == null)
                    break;
            }
            if (guards != null)
                return;
        }

        // Row placement mirrors the stacking pass on the other axis: x accumulates widths and gaps
        // from the left inset, and y follows the alignment.
        for (int k = 0; k < components.length; k++)
        {
            Dimension cmpSize = components[k].getPreferredSize();
            switch (alignment)
            {
                case 0:
                    y = i.top;
                    if (guards != null)
                        break;
                case 1:
                    // The same centring as the stacking pass, here between the top and bottom
                    // insets.
                    y = (cSize.height - cmpSize.height + i.top - i.bottom >> 1);
                    if (guards != null)
                        break;
                case 2:
                    y = i.top;
                    // Stretched children take the full height between the top and bottom insets.
                    cmpSize.height = cSize.height - i.top - i.bottom;
                    if (guards != null)
                        break;
                case 4:
                    // Trailing edge here means the child's bottom meets the bottom inset.
                    y = cSize.height - cmpSize.height - i.bottom;
            }
            components[k].setBounds(x, y, cmpSize.width, cmpSize.height);
            x += cmpSize.width + gap;
            if (guards == null)
                break;
        }
    }

    public Dimension preferredLayoutSize(Container container)
    {
        GuardException[] guards = TagStripperFilter.getGuards();
        // These are used against their names: componentRectHeight ends as the content width and
        // componentRectWidth as the content height, which is how they are combined with the insets
        // below.
        int componentRectHeight = 0, componentRectWidth = 0;
        Component[] components = container.getComponents();
        measure:
        {
            if (orientation == 0)
            {
                int k = 0;
                while (true)
                {
                    int total, last;
                    if (k < components.length)
                    {
                        Dimension cmpSize = components[k].getPreferredSize();
                        total = componentRectHeight;
                        last = cmpSize.width;
                        if (guards != null)
                        {
                            if (componentRectHeight < cmpSize.width)
                                componentRectHeight = cmpSize.width;
                            // Stacking sums preferred heights with a gap after each. Heights 20,
                            // 30 and 10 with gap 5 give 75, and the subtraction once the children
                            // run out removes the trailing gap, leaving 70.
                            componentRectWidth += cmpSize.height + gap;
                            k++;
                            if (guards != null)
                                continue;
                            total = componentRectWidth;
                            last = gap;
                        }
                    } else
                    {
                        total = componentRectWidth;
                        last = gap;
                    }
                    componentRectWidth = total - last;
                    if (guards == null)
                        break;
                    break measure;
                }
            }
            int k = 0;
            int total, last;
            while (true)
            {
                if (k < components.length)
                {
                    Dimension cmpSize = components[k].getPreferredSize();
                    // In a row, widths are summed with a gap each, the trailing gap is removed at
                    // the end, and componentRectWidth keeps the tallest height.
                    componentRectHeight += cmpSize.width + gap;
                    total = componentRectWidth;
                    last = cmpSize.height;
                    if (guards == null)
                        break;
                    if (componentRectWidth < cmpSize.height)
                        componentRectWidth = cmpSize.height;
                    k++;
                    if (guards != null)
                        continue;
                }
                total = componentRectHeight;
                last = gap;
                break;
            }
            componentRectHeight = total - last;
        }
        Insets i = container.getInsets();
        // Insets are added outside the content size on each axis.
        int w = componentRectHeight + (i.left + i.right);
        int h = componentRectWidth + (i.top + i.bottom);
        return new Dimension(w, h);
    }

    /**
     * Measures like preferredLayoutSize but from each child's minimum size, and here w and h hold
     * width and height as named.
     */
    public Dimension minimumLayoutSize(Container parent)
    {
        int w = 0;
        GuardException[] guards = TagStripperFilter.getGuards();
        int h = 0;
        Dimension d;
        Component components[] = parent.getComponents();
        measure:
        {
            if (orientation == 0)
            {
                int k = 0;
                while (true)
                {
                    int total, last;
                    if (k < components.length)
                    {
                        d = components[k].getMinimumSize();
                        total = w;
                        last = d.width;
                        if (guards != null)
                        {
                            if (w < d.width)
                                w = d.width;
                            // Minimum heights plus a gap each; the gap after the last child is
                            // taken off once the list is exhausted.
                            h += d.height + gap;
                            k++;
                            if (guards != null)
                                continue;
                            total = h;
                            last = gap;
                        }
                    } else
                    {
                        total = h;
                        last = gap;
                    }
                    h = total - last;
                    if (guards == null)
                        break;
                    break measure;
                }
            }
            int k = 0;
            int total;
            while (true)
            {
                if (k < components.length)
                {
                    d = components[k].getMinimumSize();
                    // In a row, minimum widths are summed with a gap each, and h keeps the tallest
                    // minimum height.
                    w += d.width + gap;
                    total = h;
                    if (guards == null)
                        break;
                    if (h < d.height)
                        h = d.height;
                    k++;
                    if (guards != null)
                        continue;
                }
                // Removes the gap counted after the last child.
                total = w - gap;
                break;
            }
            w = total;
        }
        Insets insets = parent.getInsets();
        w += insets.left + insets.right;
        h += insets.top + insets.bottom;

        return new Dimension(w, h);
    }

    /**
     * Nothing is recorded, because each layout and sizing call reads the container's children
     * directly; removal is likewise a no-op.
     */
    public void addLayoutComponent(String name, Component comp)
    {

    }

    public void removeLayoutComponent(Component comp)
    {

    }
}
