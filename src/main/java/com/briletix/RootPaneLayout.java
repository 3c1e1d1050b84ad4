/*
 * Lays out a JRootPane whose UI is a RootPaneUi, placing an optional layer component, title, menu
 * bar and status component alongside the layered, glass and content panes, and computes matching
 * preferred and minimum sizes. Each pass decides from the UI's flags which optional components are
 * present. The header height built up by the title and menu bar pushes the content pane down.
 * getGap supplies the spacing beside the layer for both layout and sizing. When
 * BaseDialog.getGuardState() returns null, layout hides every optional component after placing it,
 * and sizing zeroes the header and content contributions.
 */
package com.briletix;

import com.LayerComponent;
import com.LayoutCacheBase;
import com.LayoutConstants;
import com.InputModifiers;
import com.RandomUtil;
import com.TrackPainter;

import java.awt.Component;
import java.awt.ComponentOrientation;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JLayeredPane;
import javax.swing.JMenuBar;
import javax.swing.JRootPane;

/**
 * The container must be a JRootPane whose getUI() returns a RootPaneUi; each method casts without
 * checking, so any other container throws ClassCastException.
 */
public class RootPaneLayout extends LayoutCacheBase {
    @Override
    public Dimension preferredLayoutSize(Container container) {
        return computeLayoutSize(container,true);
    }
    @Override
    public Dimension minimumLayoutSize(Container container) {
        return computeLayoutSize(container,false);
    }
    @Override
    public void layoutContainer(Container container){
        JRootPane rootPane = (JRootPane) container;
        RootPaneUi ui = (RootPaneUi) rootPane.getUI();
        // Guard state; several branches below behave differently when it is absent
        guard.GuardException[] throwable = BaseDialog.getGuardState();

        Dimension bounds;
        Insets containerInset = container.getInsets();
        int w1, width, height;
        final ComponentOrientation orientation;
        LayerComponent layer;
        final JComponent title,status;
        final JMenuBar menuBar;
        boolean hasLayer,hasTitle,hasMenu,hasStatus;
        int gap;
        // Fixed one-pixel margin around the layered pane; the menu bar and content pane widths
        // subtract it too, so an 800-pixel inner width gives them 798.
        Insets gutter = new Insets(1, 1, 1, 1);

        w1 = 0;
        gap = 0;

        bounds = container.getSize();
        // Inner area excluding insets; e.g. an 800x600 pane with 4-pixel insets on every side
        // gives width 792 and height 592.
        width = bounds.width - containerInset.right - containerInset.left;
        height = bounds.height - containerInset.top - containerInset.bottom;
        orientation = rootPane.getComponentOrientation();
        final boolean ltr = orientation.isLeftToRight();

        layer = ui.getLayerComponent();

        title = ui.getTitleComponent();
        menuBar = rootPane.getJMenuBar();
        status = ui.getStatusComponent();

        // The layer counts as present only with a component, the enabled flag and at least one of
        // the three layer options set.
        hasLayer = layer != null && ui.isLayerEnabled()
                && (ui.isPrimaryLayerOption() || ui.isSecondaryLayerOption() || ui.isTertiaryLayerOption());
        hasTitle = title != null && ui.isTitleVisible();
        hasMenu = menuBar != null && ui.isMenuBarVisible();
        // Status needs a component and must be enabled, visible and not suppressed all at once.
        hasStatus = status != null && ui.isStatusEnabled() && ui.isStatusVisible() && !ui.isStatusSuppressed();

        // Now layout the views
        if (hasLayer){
            int xLoc;

            container.setComponentZOrder(layer,0);	// Bring it to the front

            Dimension layerSize = layer.getPreferredSize();

            int layerGap = getGap(ui);
            if (ltr) {	// This layer goes East if LTR and West if RtL
                // With bounds width 800, right inset 0, gap g and preferred width 100, the layer's
                // left edge is 700 - g, leaving g pixels before the right edge.
                xLoc = bounds.width - containerInset.right - layerGap
                        - layerSize.width;
            }
            else {
                xLoc = containerInset.left + layerGap;
            }

            // Position this layer at the top of the frame
            layer.setVisible(true);
            layer.setBounds(xLoc, containerInset.top,
                    layerSize.width, layerSize.height);

            // Remembers the layer width so the title can shrink by it and, in right-to-left mode,
            // start after it.
            w1 = layerSize.width;
            // Bumps the shared GuardException counter on each layout pass that shows a layer while
            // the guard state is null.
            if (throwable == null) {
                int count = guard.GuardException.getCounter();
                count++;
                guard.GuardException.setCounter(count);
            }
        }
        // Hides the layer when it is not wanted, and also when the guard state is null even though
        // it was just positioned.
        if ((!hasLayer || throwable == null) && layer != null){
            layer.setVisible(false);
        }

        if (hasTitle){
            final Dimension size;

            size = title.getPreferredSize();
            title.setVisible(true);
            // In left-to-right mode the title starts at the left inset and stops before the layer
            // on the east; in right-to-left mode it starts after the layer. Its height goes into
            // gap, which later offsets the menu bar and content pane.
            title.setBounds(ltr? containerInset.left : containerInset.left+w1,
                    containerInset.top,
                    width - w1,
                    size.height);
            gap += size.height;
        }
        if ((!hasTitle || throwable == null) && title != null) {
            title.setVisible(false);
        }
        final JLayeredPane layeredPane = rootPane.getLayeredPane();
        // The layered pane fills the inner area minus the one-pixel gutter on each side.
        if (layeredPane != null) {
            layeredPane.setBounds(containerInset.left + gutter.left,
                    containerInset.top +gutter.top,
                    width  - gutter.left - gutter.right,
                    height - gutter.top  - gutter.bottom);
        }
        if (hasMenu){
            Dimension mbd;

            mbd = menuBar.getPreferredSize();
            menuBar.setVisible(true);
            // The menu bar and content pane use x 0 and y gap, coordinates inside the layered pane
            // where a JRootPane normally holds them, so they sit below the title height.
            menuBar.setBounds(0, gap, width
                    - gutter.left - gutter.right, mbd.height);
            gap += mbd.height;
        }
        if ((!hasMenu || throwable == null) && menuBar != null) {
            menuBar.setVisible(false);
        }

        Component gp = rootPane.getGlassPane();
        if (gp != null) {
            // The glass pane spans the full inner area without the gutter.
            gp.setBounds(containerInset.left, containerInset.top, width, height);
        }
        Container contentPane = rootPane.getContentPane();
        if (contentPane != null) {
            // Content height is what remains after the header and gutters, clamped to 0 only when
            // height is smaller than gap; e.g. height 592 and gap 44 give 546.
            contentPane.setBounds(0, gap,
                    width - gutter.left - gutter.right, (height < gap)? 0 :
                            height - gap - gutter.top - gutter.bottom);
        }
        if (hasStatus){
            Dimension statusPrefSize = status.getPreferredSize();
            status.setVisible(true);
            // Status is pinned to the bottom-right corner, two pixels inside the insets, at its
            // preferred size.
            status.setBounds(bounds.width - containerInset.right - 2 -
                            statusPrefSize.width,
                    bounds.height-containerInset.bottom - 2 -
                            statusPrefSize.height,
                    statusPrefSize.width, statusPrefSize.height);
        }
        if ((!hasStatus || throwable == null) && status != null){
            status.setVisible(false);
        }


    }
    /**
     * Shared by preferredLayoutSize and minimumLayoutSize. w2 and h2 hold the header block (title,
     * layer, menu bar) and w1 and h1 the body (content pane and status); the result combines the
     * two widths through RandomUtil.maxOf and sums the heights, each plus insets.
     */
    private Dimension computeLayoutSize(Container container,boolean preferred){
        int w1, w2, h1, h2, width, height;
        boolean hasLayer,hasTitle,hasMenu,hasStatus;
        LayerComponent layer;
        JComponent status;
        JComponent title;
        JMenuBar menuBar;
        Dimension titleSize,layerSize,menuSize,statusSize,contentSize;
        int gap;
        Insets gutter = new Insets(1, 1, 1, 1);	// One-pixel gap around the panes
        Insets containerInset;
        JRootPane rootPane = (JRootPane) container;
        RootPaneUi ui = (RootPaneUi) rootPane.getUI();
        guard.GuardException[] throwable = BaseDialog.getGuardState();

        containerInset = container.getInsets();
        w1 = w2 = h1 = h2 = 0;
        gap = 0;

        layer = ui.getLayerComponent();
        title = ui.getTitleComponent();
        menuBar = rootPane.getJMenuBar();
        status = ui.getStatusComponent();

        hasLayer = layer != null && ui.isLayerEnabled()
                && (ui.isPrimaryLayerOption() || ui.isSecondaryLayerOption() || ui.isTertiaryLayerOption());
        hasTitle = title != null && ui.isTitleVisible();
        hasMenu = menuBar != null && ui.isMenuBarVisible();
        hasStatus = status != null && ui.isStatusVisible() && !ui.isStatusSuppressed();

        // Optional pieces are measured by preferred size even for minimum sizing, and count as 0x0
        // when absent or when the guard state is null.
        if (hasTitle) {
            titleSize = title.getPreferredSize();
            if (throwable == null) {
                titleSize = new Dimension(0, 0);
            }
        }
        else {
            titleSize = new Dimension(0, 0);
        }
        if (hasLayer) {
            layerSize = layer.getPreferredSize();
            if (throwable == null) {
                layerSize = new Dimension(0, 0);
            }
        }
        else {
            layerSize = new Dimension(0, 0);
        }

        if (hasMenu) {
            menuSize = menuBar.getPreferredSize();
            if (throwable == null) {
                menuSize = new Dimension(0, 0);
            }
        }
        else {
            menuSize = new Dimension(0, 0);
        }

        // With the guard state present, the first matching branch sets w2 and h2 and breaks out;
        // with it null, every branch falls through to the final assignment, so the header
        // contributes 0x0.
        sizing:
        {
            // Preferred header with a layer, title and menu: width is the larger of title plus
            // layer plus gap and the menu width, and height is the taller of title and layer plus
            // the menu height; e.g. title 200x24, layer 100x20, gap 10 and menu 300x20 give
            // 310x44.
            if (preferred) {
                if (hasLayer) {
                    gap = getGap(ui);
                    layerSizing:
                    {
                        if (hasTitle) {
                            if (hasMenu) {
                                w2 = Math.max(titleSize.width +
                                                layerSize.width +
                                                gap,
                                        menuSize.width);
                                h2 = Math.max(titleSize.height, layerSize.height)
                                        + menuSize.height;
                                if (throwable != null) {
                                    break layerSizing;
                                }
                            }
                            w2 = titleSize.width + layerSize.width + gap;
                            h2 = Math.max(titleSize.height, layerSize.height);
                            if (throwable != null) {
                                break layerSizing;
                            }
                        }
                        if (hasMenu) {
                            w2 = menuSize.width + layerSize.width + gap;
                            h2 = Math.max(menuSize.height, layerSize.height);
                            if (throwable != null) {
                                break layerSizing;
                            }
                        }
                        // A lone layer reserves gap on both sides but adds no header height.
                        w2 = gap + layerSize.width + gap;
                        h2 = 0;
                    }
                    if (throwable != null) {
                        break sizing;
                    }
                }
                // Without a layer, title and menu bar stack: width is the wider of the two and the
                // heights are summed.
                if (hasTitle && hasMenu) {
                    w2 = Math.max(titleSize.width, menuSize.width);
                    h2 = titleSize.height + menuSize.height;
                    if (throwable != null) {
                        break sizing;
                    }
                }
                if (hasTitle) {
                    w2 = titleSize.width;
                    h2 = titleSize.height;
                    if (throwable != null) {
                        break sizing;
                    }
                }
                if (hasMenu) {
                    w2 = menuSize.width;
                    h2 = menuSize.height;
                    if (throwable != null) {
                        break sizing;
                    }
                }
                w2 = 0;
                h2 = 0;
                if (throwable != null) {
                    break sizing;
                }
            }
            // Minimum sizing, also reached from above when the guard state is absent
            if (hasLayer) {
                gap = getGap(ui);
                if (hasTitle) {
                    w2 = titleSize.width + layerSize.width + gap;
                    h2 = Math.max(titleSize.height, layerSize.height);
                    if (throwable == null) {
                        w2 = gap + layerSize.width + gap;
                        h2 = layerSize.height;
                    }
                }
                else {
                    w2 = gap + layerSize.width + gap;
                    h2 = layerSize.height;
                }
                if (throwable != null) {
                    break sizing;
                }
            }
            if (hasTitle) {
                w2 = titleSize.width;
                h2 = titleSize.height;
                if (throwable != null) {
                    break sizing;
                }
            }
            w2 = 0;
            h2 = 0;
        }


        // Only preferred sizing with a guard state counts the body: the content pane's preferred
        // size, or the root pane's current size when there is no content pane. Minimum sizing
        // leaves the body at 0x0 before the status check.
        if (preferred) {
            if (rootPane.getContentPane() != null) {
                contentSize = rootPane.getContentPane().getPreferredSize();
                if (throwable == null) {
                    contentSize = rootPane.getSize();
                }
            }
            else {
                contentSize = rootPane.getSize();
            }
            if (throwable == null) {
                contentSize = new Dimension(0, 0);
            }
        }
        else {
            contentSize = new Dimension(0, 0);
        }
        if (contentSize != null) {
            w1 += contentSize.width;
            h1 += contentSize.height;
        }

        // Sizing also raises the status to the front of the z-order. The body grows to at least
        // the status's preferred size in each dimension.
        if (hasStatus) {
            container.setComponentZOrder(status, 0);
            statusSize = status.getPreferredSize();
            if (statusSize != null) {
                w1 = Math.max(w1, statusSize.width);
                h1 = Math.max(h1, statusSize.height);
            }
        }

        // Adds the two-pixel gutter total to each body dimension, so a 400x300 content pane
        // becomes 402x302.
        w1 += gutter.left + gutter.right;
        h1 += gutter.top + gutter.bottom;

        width = containerInset.left + RandomUtil.maxOf(w2, w1) + containerInset.right;
        // E.g. with zero insets, header height 44 and body height 302, the height is 346.
        height = containerInset.top + h2 + h1 + containerInset.bottom;
        // When the UI supplies a TrackPainter, its adjustment is applied to the final size through
        // InputModifiers.adjust; otherwise the raw size is returned.
        TrackPainter fc = ui.getTrackPainter(rootPane);
        return fc != null ? InputModifiers.adjust(new Dimension(width,height),fc.getAdjustment()) : new Dimension(width,height);

    }
    /**
     * Spacing beside the layer: 0 when the layer offset is disabled or not positive, otherwise the
     * offset minus LayoutConstants.GAP_OFFSET.
     */
    private int getGap(RootPaneUi ui) {
        int captionHeight = ui.getLayerOffset();
        if (!ui.isLayerOffsetEnabled() || captionHeight <= 0) {
            return 0;
        }
        return captionHeight - LayoutConstants.GAP_OFFSET;
    }

}
