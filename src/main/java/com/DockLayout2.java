/*
 * Computes a dock-style arrangement for a container's children from a map of
 * component-to-constraint strings, producing a bounding rectangle for each region and component.
 * The constructor sorts components into eight item lists and five single-slot components by
 * matching their constraint against a static name table. It then measures each list with
 * measureItems and totals each edge's row or column. Finally it calls arrange, which stacks the
 * edge areas, the single components and the center inward from the container's inner bounds. A
 * static flag read from BorderDemo decides whether the sorting and measuring loops run to
 * completion or stop after their first element.
 */
package com;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import m.GuardException;

/**
 * Each instance is a one-shot snapshot: all inputs are copied into public fields at construction
 * and the results are left in the public Rectangle fields for the caller to read.
 */
public class DockLayout2 implements OptionalHook {
    /**
     * Shared by every instance to order each item list before it is measured, so the order of
     * items in a group follows this comparator rather than map iteration.
     */
    private static final ZOrderComparator comparator;
    /**
     * Keys are the laid-out children; each value is compared by equals against entries of
     * constraintNames to decide where the child goes, and a value matching none of them is left
     * out of the layout.
     */
    public Map<Component, String> constraints;
    public Insets margins;
    /**
     * Added between neighbouring items inside one group by measureItems, but not after the last
     * item.
     */
    public int gap;
    /**
     * Added only between the two groups of one edge when both are non-empty, as in topItems plus
     * topRightItems.
     */
    public int spacing;
    /**
     * Per-side offset added, together with one extra pixel when that edge has an area, between an
     * edge area and the single top, left, right or bottom component.
     */
    public Insets padding;
    /**
     * Inset applied only to the center rectangle, on top of all surrounding regions.
     */
    public Insets centerPadding;
    public Insets containerInsets;
    /**
     * Container size minus its insets, with origin at the top-left inset; every region in arrange
     * is placed relative to this rectangle.
     */
    public Rectangle bounds;
    /**
     * True when either top group has at least one item; when false, the top sizes stay 0 by 0 and
     * topArea is an empty rectangle.
     */
    public boolean hasTop;
    public List<Component> topItems;
    public Dimension topItemsSize;
    public List<Component> topRightItems;
    public Dimension topRightItemsSize;
    public Dimension topRowSize;
    public Rectangle topArea;
    public boolean hasLeft;
    public List<Component> leftTopItems;
    public Dimension leftTopSize;
    public List<Component> leftBottomItems;
    public Dimension leftBottomSize;
    public Dimension leftColumnSize;
    public Rectangle leftArea;
    public boolean hasRight;
    public List<Component> rightTopItems;
    public Dimension rightTopSize;
    public List<Component> rightBottomItems;
    public Dimension rightBottomSize;
    public Dimension rightColumnSize;
    public Rectangle rightArea;
    public boolean hasBottom;
    public List<Component> bottomLeftItems;
    public Dimension bottomLeftSize;
    public List<Component> bottomRightItems;
    public Dimension bottomRightSize;
    public Dimension bottomRowSize;
    public Rectangle bottomArea;
    public Component topComponent;
    public Rectangle topComponentBounds;
    public Component leftComponent;
    public Rectangle leftComponentBounds;
    public Component rightComponent;
    public Rectangle rightComponentBounds;
    public Component bottomComponent;
    public Rectangle bottomComponentBounds;
    public Component centerComponent;
    /**
     * Stays null, not an empty rectangle, when no center component was found, unlike the other
     * bounds fields.
     */
    public Rectangle centerBounds;
    /**
     * Indexed by fixed positions throughout the class; any change to the table order changes which
     * constraint maps to which region.
     */
    private static final String[] constraintNames;

    static {
        // Builds the 21-entry table by slicing segments from a source string, each segment's
        // length read from the char just before it, XOR-ing every char with the seed combined with
        // a key that cycles every seven positions, and interning the result; when the first source
        // is used up, the loop moves on to a second source with a new seed.
        String[] strings = new String[21];
        java.util.Arrays.fill(strings, "");
        int count = 0;
        String s = "";
        int length = s.length();
        char op = 11;
        int pos = -1;
        outer:
        for (;;) {
            int seed = 21;
            String orig = s.substring(++pos, Math.min(pos + op, s.length()));
            int mode = -1;
            for (;;) {
                char[] arr = orig.toCharArray();
                int len = arr.length;
                for (int i = 0; i < len; i++) {
                    int key;
                    switch (i % 7) {
                        case 0:
                            key = 23;
                            break;
                        case 1:
                            key = 21;
                            break;
                        case 2:
                            key = 71;
                            break;
                        case 3:
                            key = 123;
                            break;
                        case 4:
                            key = 107;
                            break;
                        case 5:
                            key = 39;
                            break;
                        default:
                            key = 66;
                    }
                    arr[i] = (char) (arr[i] ^ (seed ^ key));
                }
                strings[count++] = new String(arr).intern();
                if (mode == 0) {
                    if ((pos += op) >= length) {
                        break outer;
                    }
                    op = s.charAt(pos);
                } else {
                    if ((pos += op) < length) {
                        op = s.charAt(pos);
                        continue outer;
                    }
                    s = "";
                    length = s.length();
                    op = 9;
                    pos = -1;
                }
                seed = 51;
                orig = s.substring(++pos, Math.min(pos + op, s.length()));
                mode = 0;
            }
        }
        constraintNames = strings;
        // Created after the name table so that both static finals are set once the class has been
        // initialised.
        comparator = new ZOrderComparator();
    }

    /**
     * Reads all settings from the DockLayout before any measuring, because the later steps use
     * spacing, gap and margins from the fields, not from the DockLayout.
     */
    public DockLayout2(final DockLayout dockLayout, final Container container) {
        this.constraints = dockLayout.getComponents();
        this.margins = dockLayout.getMargin();
        this.gap = dockLayout.getGap();
        this.spacing = dockLayout.getSize();
        this.padding = dockLayout.getOuterInsets();
        this.centerPadding = dockLayout.getInnerInsets();
        this.containerInsets = container.getInsets();

        // Read once here; the same value governs the classification loop below.
        boolean b = BorderDemo.isDemoFlag();
        // Example: a 400 by 300 container with insets of 5 on each side gives bounds x 5, y 5,
        // width 390, height 290.
        this.bounds = new Rectangle(this.containerInsets.left, this.containerInsets.top, container.getWidth() - this.containerInsets.left - this.containerInsets.right, container.getHeight() - this.containerInsets.top - this.containerInsets.bottom);
        this.topItems = new ArrayList<Component>(2);
        this.topRightItems = new ArrayList<Component>(2);
        this.leftTopItems = new ArrayList<Component>(2);
        this.leftBottomItems = new ArrayList<Component>(2);
        this.rightTopItems = new ArrayList<Component>(2);
        this.rightBottomItems = new ArrayList<Component>(2);
        this.bottomLeftItems = new ArrayList<Component>(2);
        this.bottomRightItems = new ArrayList<Component>(2);
        this.topComponent = null;
        this.leftComponent = null;
        this.rightComponent = null;
        this.bottomComponent = null;
        this.centerComponent = null;
        // Each child lands in the first list or slot whose constraint name matches. For the single
        // slots, a later child with the same constraint replaces an earlier one, so only the last
        // in map order is kept.
        final Iterator<Component> iterator = this.constraints.keySet().iterator();
        int topCount;
        while (true) {
            if (iterator.hasNext()) {
                final Component item = iterator.next();
                // Holds 1 or 0 for whether this entry matches the first top group; after the loop
                // completes normally, it is overwritten with the full topItems size.
                topCount = this.constraints.get(item).equals(DockLayout2.constraintNames[17]) ? 1 : 0;
                // with the flag off, stop at the first entry and leave the lists unsorted
                if (!b) break;
                if (topCount != 0) {
                    this.topItems.add(item);
                    continue;
                }
                if (this.constraints.get(item).equals(DockLayout2.constraintNames[13])) {
                    this.topRightItems.add(item);
                    continue;
                }
                if (this.constraints.get(item).equals(DockLayout2.constraintNames[20])) {
                    this.leftTopItems.add(item);
                    continue;
                }
                if (this.constraints.get(item).equals(DockLayout2.constraintNames[8])) {
                    this.leftBottomItems.add(item);
                    continue;
                }
                if (this.constraints.get(item).equals(DockLayout2.constraintNames[10])) {
                    this.rightTopItems.add(item);
                    continue;
                }
                if (this.constraints.get(item).equals(DockLayout2.constraintNames[12])) {
                    this.rightBottomItems.add(item);
                    continue;
                }
                if (this.constraints.get(item).equals(DockLayout2.constraintNames[9])) {
                    this.bottomLeftItems.add(item);
                    continue;
                }
                if (this.constraints.get(item).equals(DockLayout2.constraintNames[11])) {
                    this.bottomRightItems.add(item);
                    continue;
                }
                if (this.constraints.get(item).equals(DockLayout2.constraintNames[19])) {
                    this.topComponent = item;
                    continue;
                }
                if (this.constraints.get(item).equals(DockLayout2.constraintNames[4])) {
                    this.leftComponent = item;
                    continue;
                }
                if (this.constraints.get(item).equals(DockLayout2.constraintNames[0])) {
                    this.rightComponent = item;
                    continue;
                }
                if (this.constraints.get(item).equals(DockLayout2.constraintNames[3])) {
                    this.bottomComponent = item;
                    continue;
                }
                if (!this.constraints.get(item).equals(DockLayout2.constraintNames[14])) {
                    continue;
                }
                this.centerComponent = item;
                continue;
            }
            // Sorting happens only on the completed-loop path; the early break skips all eight
            // sorts.
            Collections.sort(this.topItems, DockLayout2.comparator);
            Collections.sort(this.topRightItems, DockLayout2.comparator);
            Collections.sort(this.leftTopItems, DockLayout2.comparator);
            Collections.sort(this.leftBottomItems, DockLayout2.comparator);
            Collections.sort(this.rightTopItems, DockLayout2.comparator);
            Collections.sort(this.rightBottomItems, DockLayout2.comparator);
            Collections.sort(this.bottomLeftItems, DockLayout2.comparator);
            Collections.sort(this.bottomRightItems, DockLayout2.comparator);
            // Reused below as the top-group count when deciding whether spacing sits between the
            // two top groups.
            topCount = this.topItems.size();
            break;
        }
        // The spacing goes between two groups only when both sides are non-empty; with one side
        // empty, the row width is just the other group's width.
        final boolean topRowHasGap = topCount > 0 && this.topRightItems.size() > 0;
        this.hasTop = (this.topItems.size() > 0 || this.topRightItems.size() > 0);
        this.topItemsSize = (this.hasTop ? this.measureItems(DockLayout2.constraintNames[16], this.topItems) : new Dimension(0, 0));
        this.topRightItemsSize = (this.hasTop ? this.measureItems(DockLayout2.constraintNames[15], this.topRightItems) : new Dimension(0, 0));
        // A row's width sums its groups, and its height is the taller group. Example: groups of 75
        // by 20 and 40 by 30 with spacing 8 give 123 by 30.
        this.topRowSize = (this.hasTop ? new Dimension(this.topItemsSize.width + (topRowHasGap ? this.spacing : 0) + this.topRightItemsSize.width, Math.max(this.topItemsSize.height, this.topRightItemsSize.height)) : new Dimension(0, 0));
        final boolean leftColHasGap = this.leftTopItems.size() > 0 && this.leftBottomItems.size() > 0;
        this.hasLeft = (this.leftTopItems.size() > 0 || this.leftBottomItems.size() > 0);
        this.leftTopSize = (this.hasLeft ? this.measureItems(DockLayout2.constraintNames[1], this.leftTopItems) : new Dimension(0, 0));
        this.leftBottomSize = (this.hasLeft ? this.measureItems(DockLayout2.constraintNames[5], this.leftBottomItems) : new Dimension(0, 0));
        // Columns mirror rows: the width is the wider group and the height sums both plus spacing,
        // when both groups are present.
        this.leftColumnSize = (this.hasLeft ? new Dimension(Math.max(this.leftTopSize.width, this.leftBottomSize.width), this.leftTopSize.height + (leftColHasGap ? this.spacing : 0) + this.leftBottomSize.height) : new Dimension(0, 0));
        final boolean rightColHasGap = this.rightTopItems.size() > 0 && this.rightBottomItems.size() > 0;
        this.hasRight = (this.rightTopItems.size() > 0 || this.rightBottomItems.size() > 0);
        this.rightTopSize = (this.hasRight ? this.measureItems(DockLayout2.constraintNames[1], this.rightTopItems) : new Dimension(0, 0));
        this.rightBottomSize = (this.hasRight ? this.measureItems(DockLayout2.constraintNames[5], this.rightBottomItems) : new Dimension(0, 0));
        this.rightColumnSize = (this.hasRight ? new Dimension(Math.max(this.rightTopSize.width, this.rightBottomSize.width), this.rightTopSize.height + (rightColHasGap ? this.spacing : 0) + this.rightBottomSize.height) : new Dimension(0, 0));
        final boolean bottomRowHasGap = this.bottomLeftItems.size() > 0 && this.bottomRightItems.size() > 0;
        this.hasBottom = (this.bottomLeftItems.size() > 0 || this.bottomRightItems.size() > 0);
        this.bottomLeftSize = (this.hasBottom ? this.measureItems(DockLayout2.constraintNames[6], this.bottomLeftItems) : new Dimension(0, 0));
        this.bottomRightSize = (this.hasBottom ? this.measureItems(DockLayout2.constraintNames[2], this.bottomRightItems) : new Dimension(0, 0));
        this.bottomRowSize = (this.hasBottom ? new Dimension(this.bottomLeftSize.width + (bottomRowHasGap ? this.spacing : 0) + this.bottomRightSize.width, Math.max(this.bottomLeftSize.height, this.bottomRightSize.height)) : new Dimension(0, 0));
        // Must run last, since it reads every size and flag computed above.
        this.arrange();
    }

    /**
     * Regions are laid out from the edges inward: the top and bottom areas span the full width,
     * the left and right areas fill the height between them, then the single components sit just
     * inside those areas, and the center takes what is left. Each later rectangle reads the sizes
     * of earlier ones, so the order of the assignments matters.
     */
    public void arrange() {
        boolean b = BorderDemo.isDemoFlagClear();
        // The height is the row height plus the top and bottom margins. Example: a row height of
        // 20 with margins of 2 gives a 24-high strip at bounds.y.
        this.topArea = (this.hasTop ? new Rectangle(this.bounds.x, this.bounds.y, this.bounds.width, this.margins.top + this.topRowSize.height + this.margins.bottom) : new Rectangle(0, 0));
        this.bottomArea = (this.hasBottom ? new Rectangle(this.bounds.x, this.bounds.y + this.bounds.height - this.margins.top - this.bottomRowSize.height - this.margins.bottom, this.bounds.width, this.margins.top + this.bottomRowSize.height + this.margins.bottom) : new Rectangle(0, 0));
        // The left and right areas start below topArea and stop above bottomArea, so their height
        // is bounds.height minus both strip heights; absent areas contribute a height of 0.
        this.leftArea = (this.hasLeft ? new Rectangle(this.bounds.x, this.bounds.y + this.topArea.height, this.margins.left + this.leftColumnSize.width + this.margins.right, this.bounds.height - this.topArea.height - this.bottomArea.height) : new Rectangle(0, 0));
        this.rightArea = (this.hasRight ? new Rectangle(this.bounds.x + this.bounds.width - this.margins.left - this.rightColumnSize.width - this.margins.right, this.bounds.y + this.topArea.height, this.margins.left + this.rightColumnSize.width + this.margins.right, this.bounds.height - this.topArea.height - this.bottomArea.height) : new Rectangle(0, 0));
        // Gap between an edge area and the single component next to it: one pixel when that edge
        // has an area, plus the padding for that side. Example: hasTop with padding.top 3 gives 4.
        final int n = (this.hasTop ? 1 : 0) + this.padding.top;
        final int n2 = (this.hasLeft ? 1 : 0) + this.padding.left;
        final int n3 = (this.hasRight ? 1 : 0) + this.padding.right;
        final int n4 = (this.hasBottom ? 1 : 0) + this.padding.bottom;
        final Dimension preferredSize = (this.topComponent != null) ? this.topComponent.getPreferredSize() : null;
        // Spans between the left and right areas and their offsets, with only its preferred height
        // kept; getPreferredSize is called only when the component is present, so the null size is
        // never dereferenced.
        this.topComponentBounds = ((this.topComponent != null) ? new Rectangle(this.bounds.x + this.leftArea.width + n2, this.bounds.y + this.topArea.height + n, this.bounds.width - this.leftArea.width - this.rightArea.width - n2 - n3, preferredSize.height) : new Rectangle(0, 0));
        final Dimension preferredSize2 = (this.bottomComponent != null) ? this.bottomComponent.getPreferredSize() : null;
        // Anchored upward from the bottom: its y is the bottom of bounds, minus bottomArea, the
        // offset and its own preferred height.
        this.bottomComponentBounds = ((this.bottomComponent != null) ? new Rectangle(this.bounds.x + this.leftArea.width + n2, this.bounds.y + this.bounds.height - this.bottomArea.height - n4 - preferredSize2.height, this.bounds.width - this.leftArea.width - this.rightArea.width - n2 - n3, preferredSize2.height) : new Rectangle(0, 0));
        final Dimension preferredSize3 = (this.leftComponent != null) ? this.leftComponent.getPreferredSize() : null;
        // The left component keeps its preferred width and takes all the height between the top
        // and bottom components. When a neighbour is absent, its empty rectangle contributes a
        // height of 0.
        this.leftComponentBounds = ((this.leftComponent != null) ? new Rectangle(this.bounds.x + this.leftArea.width + n2, this.bounds.y + this.topArea.height + n + this.topComponentBounds.height, preferredSize3.width, this.bounds.height - this.topArea.height - n - this.topComponentBounds.height - this.bottomArea.height - n4 - this.bottomComponentBounds.height) : new Rectangle(0, 0));
        final Dimension preferredSize4 = (this.rightComponent != null) ? this.rightComponent.getPreferredSize() : null;
        // Mirrors the left component, with x measured back from the right edge by rightArea, the
        // right offset and its own preferred width.
        this.rightComponentBounds = ((this.rightComponent != null) ? new Rectangle(this.bounds.x + this.bounds.width - this.rightArea.width - n3 - preferredSize4.width, this.bounds.y + this.topArea.height + n + this.topComponentBounds.height, preferredSize4.width, this.bounds.height - this.topArea.height - n - this.topComponentBounds.height - this.bottomArea.height - n4 - this.bottomComponentBounds.height) : new Rectangle(0, 0));
        // Example: bounds 0,0,400,300 with only a top area of 24, padding of 0 and a center
        // padding of 0 puts the center at x 0 and y 25, size 400 by 275, because the one-pixel top
        // offset is included.
        this.centerBounds = ((this.centerComponent != null) ? new Rectangle(this.bounds.x + this.leftArea.width + n2 + this.leftComponentBounds.width + this.centerPadding.left, this.bounds.y + this.topArea.height + n + this.topComponentBounds.height + this.centerPadding.top, this.bounds.width - this.leftArea.width - this.rightArea.width - n2 - n3 - this.leftComponentBounds.width - this.rightComponentBounds.width - this.centerPadding.left - this.centerPadding.right, this.bounds.height - this.topArea.height - this.bottomArea.height - n - n4 - this.topComponentBounds.height - this.bottomComponentBounds.height - this.centerPadding.top - this.centerPadding.bottom) : null);
        // When GuardException reports a non-zero count, the shared BorderDemo flag is set to the
        // opposite of the value read at entry, which changes how later instances classify and
        // measure.
        if (GuardException.getCount() != 0) {
            BorderDemo.setDemoFlag(!b);
        }
    }

    /**
     * Returns the total size of one group, laid out horizontally when the name starts with either
     * of two table prefixes and vertically otherwise. An empty list yields 0 by 0.
     */
    private Dimension measureItems(final String s, final List<Component> list) {
        boolean b = BorderDemo.isDemoFlag();
        final Dimension dimension = new Dimension(0, 0);
        // In the horizontal branch the widths add up and the height is the tallest item; the
        // vertical branch swaps these roles.
        if (s.startsWith(DockLayout2.constraintNames[18]) || s.startsWith(DockLayout2.constraintNames[7])) {
            for (final Component component : list) {
                final Dimension preferredSize = component.getPreferredSize();
                // Each item adds its width plus gap. Example: widths 30 and 40 with gap 5 give 35,
                // then 80, trimmed to 75 below.
                final int n = dimension.width + (preferredSize.width + this.gap);
                dimension.width = n;
                dimension.height = Math.max(dimension.height, preferredSize.height);
                // With the flag off, only the first item is measured and the trailing gap is not
                // removed.
                if (!b) {
                    return dimension;
                }
            }
            // Removes the one gap added after the last item, so n items carry n minus 1 gaps; the
            // size check keeps an empty list at 0 rather than minus gap.
            if (list.size() > 0) {
                final int n2 = dimension.width - this.gap;
                dimension.width = n2;
            }
        } else {
            // Same accumulation as the horizontal branch but along the height, with the width
            // taken as the widest item.
            for (final Component component2 : list) {
                final Dimension preferredSize2 = component2.getPreferredSize();
                final int n3 = dimension.height + (preferredSize2.height + this.gap);
                dimension.height = n3;
                dimension.width = Math.max(dimension.width, preferredSize2.width);
                if (!b) {
                    return dimension;
                }
            }
            // Example: heights 20 and 25 with gap 5 accumulate to 55, then drop to 50.
            if (list.size() > 0) {
                final int n4 = dimension.height - this.gap;
                dimension.height = n4;
            }
        }
        return dimension;
    }
}
