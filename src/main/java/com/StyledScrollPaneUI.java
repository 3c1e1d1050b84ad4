/*
 * A Swing scroll-pane UI delegate that draws an optional thin border with a shadow and fills three
 * corners with border components. `installUI` styles the scroll bars, sets the border and corners,
 * and registers a property listener and a hover handler. `uninstallUI` removes these again. The
 * static accessors let those helper classes reach the scroll pane and corners and set
 * `pendingRepaint`, which `paint` reads to choose the shadow color. Setters for the thin flag,
 * border width and insets re-apply the border immediately. The other setters only affect later
 * paints or queries.
 */
package com;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Shape;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.LookAndFeel;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.ScrollBarUI;
import javax.swing.plaf.basic.BasicScrollPaneUI;

import support.GuardException;

public class StyledScrollPaneUI extends BasicScrollPaneUI
    implements ShapeProvider
{

    /**
     * Swing calls this once per component, so each scroll pane gets its own instance and its own
     * border settings.
     */
    public static ComponentUI createUI(JComponent c)
    {
        return new StyledScrollPaneUI();
    }

    @Override
    public void installUI(JComponent c)
    {
        String[] flags;
        ScrollBarUI ui;
        // This must run first, because the superclass's `installUI` stores the component in
        // `scrollpane`, which every step below uses.
        super.installUI(c);
        InputModifiers.install(scrollpane);
        flags = FlowGuard.flags();
        // `LookAndFeel.installProperty` leaves the property alone if the client has already set it
        // explicitly.
        LookAndFeel.installProperty(scrollpane, keys[1], Boolean.FALSE);
        scrollpane.setBackground(UiDefaults.trackColor);
        ui = scrollpane.getVerticalScrollBar().getUI();
        // Only scroll bars that use `StyledScrollBarUI` receive the thin-border flag. Other scroll
        // bar UIs are left as they are.
        if(ui instanceof StyledScrollBarUI)
            ((StyledScrollBarUI)ui).setThinBorder(thinBorder);
        ui = scrollpane.getHorizontalScrollBar().getUI();
        if(ui instanceof StyledScrollBarUI)
            ((StyledScrollBarUI)ui).setThinBorder(thinBorder);
        scrollpane.getVerticalScrollBar().putClientProperty(keys[3], Boolean.TRUE);
        scrollpane.getHorizontalScrollBar().putClientProperty(keys[6], Boolean.TRUE);
        CellPainter.applyStyle(scrollpane, keys[7]);
        // Runs only now, because `updateBorder` returns early while `scrollpane` is null.
        updateBorder();
        // The corner getters create each component once and cache it, so `uninstallUI` removes the
        // same instances.
        scrollpane.setCorner(keys[11], upperRightCorner());
        scrollpane.setCorner(keys[5], lowerLeftCorner());
        scrollpane.setCorner(keys[9], lowerRightCorner());

        // The listener and handler are kept in fields so `uninstallUI` can detach exactly these
        // objects.
        scrollPropertyListener = new ScrollCornerListener(this);
        scrollpane.addPropertyChangeListener(keys[10], scrollPropertyListener);
        viewportHandler = new PanelRepaintFlag(this);
        HoverBinder.bind(scrollpane, viewportHandler);

        if (flags == null)
        {
            int i = GuardException.getCount();
            GuardException.setCount(++i);
        }
    }

    @Override
    public void uninstallUI(JComponent c)
    {
        scrollpane.removePropertyChangeListener(keys[4], scrollPropertyListener);
        // The getters return the cached corner components. They create new ones only if none was
        // made yet.
        scrollpane.remove(upperRightCorner());
        scrollpane.remove(lowerLeftCorner());
        scrollpane.remove(lowerRightCorner());
        HoverBinder.unbind(viewportHandler);
        // Runs last because the superclass clears `scrollpane`, which the steps above still need.
        super.uninstallUI(c);
    }

    /**
     * Creates the upper-right corner component on first use and returns the cached one afterwards.
     * The catch passes a GuardException on unchanged.
     */
    private BorderComponent upperRightCorner()
    {
        try {
            if(upperRightCornerComp == null)
                upperRightCornerComp = new BorderComponent(keys[0]);
        } catch (GuardException e) {
            throw e;
        }
        return upperRightCornerComp;
    }

    private BorderComponent lowerLeftCorner()
    {
        try {
            if(lowerLeftCornerComp == null)
                lowerLeftCornerComp = new BorderComponent(keys[8]);
        } catch (GuardException e) {
            throw e;
        }
        return lowerLeftCornerComp;
    }

    private BorderComponent lowerRightCorner()
    {
        try {
            if(lowerRightCornerComp == null)
                lowerRightCornerComp = new BorderComponent(keys[2]);
        } catch (GuardException e) {
            throw e;
        }
        return lowerRightCornerComp;
    }

    @Override
    public Shape getShape()
    {
        // The outline depends on the current border and shadow widths, so it follows changes made
        // through their setters.
        return CellPainter.shapeFor(scrollpane, getBorderWidth(), getShadowWidth());
    }

    /**
     * Returns without changes while no scroll pane is installed or when the scroll pane carries a
     * custom border. With a thin border and a non-null `FlowGuard.flags()`, each side is
     * `borderWidth + 1 + inset`; for example, width 2 and a top inset of 3 give 6. Otherwise the
     * border uses the insets alone. New Insets objects are built, so changing the stored insets
     * object later has no effect until this runs again.
     */
    private void updateBorder()
    {
        Insets insets;
        String[] flags = FlowGuard.flags();
        try {
            if(scrollpane == null)
                return;
            if (MouseUtils.hasCustomBorder(scrollpane)) {
                return;
            }
        } catch (GuardException e) {
            throw e;
        }
        if(thinBorder)
        {
            insets = new Insets(borderWidth + 1 + borderInsets.top, borderWidth + 1 + borderInsets.left, borderWidth + 1 + borderInsets.bottom, borderWidth + 1 + borderInsets.right);
            if (flags != null) {
                scrollpane.setBorder(CellPainter.createBorder(insets));
                return;
            }
        }
        scrollpane.setBorder(CellPainter.createBorder(new Insets(borderInsets.top, borderInsets.left, borderInsets.bottom, borderInsets.right)));
    }

    public boolean getThinBorder()
    {
        return thinBorder;
    }

    public void setThinBorder(boolean thinBorder)
    {
        this.thinBorder = thinBorder;
        // Re-applies the border so the new flag takes effect at once.
        updateBorder();
    }

    public int getShadowWidth()
    {
        return shadowWidth;
    }

    public void setShadowWidth(int shadowWidth)
    {
        // The border is not rebuilt here. The new width is used by the next `paint` and
        // `getShape`.
        this.shadowWidth = shadowWidth;
    }

    public int getBorderWidth()
    {
        return borderWidth;
    }

    public void setBorderWidth(int borderWidth)
    {
        this.borderWidth = borderWidth;
        // The border insets depend on the width, so they are recomputed.
        updateBorder();
    }

    public Insets getBorderInsets()
    {
        return borderInsets;
    }

    public void setBorderInsets(Insets borderInsets)
    {
        this.borderInsets = borderInsets;
        // The insets object is stored as given. `updateBorder` copies its values into a new
        // border.
        updateBorder();
    }

    public boolean getShadowVisible()
    {
        return shadowVisible;
    }

    public void setShadowVisible(boolean shadowVisible)
    {
        // Read only in `paint`, so it takes effect on the next repaint.
        this.shadowVisible = shadowVisible;
    }

    public boolean getFillCorners()
    {
        return fillCorners;
    }

    public void setFillCorners(boolean fillCorners)
    {
        // Passed to the border painter on the next paint.
        this.fillCorners = fillCorners;
    }

    public Color getTrackColor()
    {
        return trackColor;
    }

    public void setTrackColor(Color trackColor)
    {
        this.trackColor = trackColor;
    }

    public Color getHighlightColor()
    {
        return highlightColor;
    }

    public void setHighlightColor(Color highlightColor)
    {
        this.highlightColor = highlightColor;
    }

    @Override
    public void paint(Graphics g, JComponent c)
    {
        Color color;
        try {
            // The border is painted only when thin borders are on and the scroll pane has no
            // custom border, matching the condition in `updateBorder`.
            if(thinBorder && !MouseUtils.hasCustomBorder(scrollpane)) {
                Graphics2D g2d = (Graphics2D)g;
                // The shadow color needs both the visible flag and `pendingRepaint`, which helper
                // classes set through `setPendingRepaint`. Otherwise the clear color is used.
                if(shadowVisible && pendingRepaint)
                    color = UiDefaults.shadowColor;
                else
                    color = UiDefaults.clearColor;
                CellPainter.paintBorder(g2d, c, color, borderWidth, shadowWidth, fillCorners, false);
            }
        } catch (GuardException e) {
            throw e;
        }
        // The super call runs after the border is painted, so the standard painting draws over it.
        super.paint(g, c);
    }

    /**
     * The static accessors below let the helper classes in this package read private state.
     */
    static BorderComponent upperRightCornerOf(StyledScrollPaneUI x0)
    {
        return x0.upperRightCorner();
    }

    static JScrollPane getScrollPane(StyledScrollPaneUI x0)
    {
        return x0.scrollpane;
    }

    static BorderComponent lowerLeftCornerOf(StyledScrollPaneUI x0)
    {
        return x0.lowerLeftCorner();
    }

    static JScrollPane getScrollPaneForPaint(StyledScrollPaneUI x0)
    {
        return x0.scrollpane;
    }

    static BorderComponent lowerRightCornerOf(StyledScrollPaneUI x0)
    {
        return x0.lowerRightCorner();
    }

    static JScrollPane getScrollPaneForInstall(StyledScrollPaneUI x0)
    {
        return x0.scrollpane;
    }

    static boolean isThinBorder(StyledScrollPaneUI x0)
    {
        return x0.thinBorder;
    }

    static boolean isShadowVisible(StyledScrollPaneUI x0)
    {
        return x0.shadowVisible;
    }

    /**
     * Returns the value just assigned, so a caller can set the flag and test it in one expression.
     */
    static boolean setPendingRepaint(StyledScrollPaneUI x0, boolean x1)
    {
        return x0.pendingRepaint = x1;
    }

    static JScrollPane getScrollPaneForCorner(StyledScrollPaneUI x0)
    {
        return x0.scrollpane;
    }

    /**
     * Twelve strings used as the property key, client-property names, style name and corner keys
     * for install and uninstall.
     */
    private static final String keys[];
    protected FocusPolicy viewportHandler;
    /**
     * Each instance starts from the values in `ScrollPaneDefaults` and can then be changed through
     * its setters.
     */
    private boolean thinBorder = ScrollPaneDefaults.thinBorder;
    private Color trackColor = ScrollPaneDefaults.trackColor;
    private Color highlightColor = ScrollPaneDefaults.highlightColor;
    private int shadowWidth = ScrollPaneDefaults.shadowWidth;
    private int borderWidth = ScrollPaneDefaults.borderWidth;
    private Insets borderInsets = ScrollPaneDefaults.borderInsets;
    private boolean shadowVisible = ScrollPaneDefaults.shadowVisible;
    private boolean fillCorners = ScrollPaneDefaults.fillCorners;
    private boolean pendingRepaint = false;
    private BorderComponent lowerLeftCornerComp;
    private BorderComponent upperRightCornerComp;
    private BorderComponent lowerRightCornerComp;
    private PropertyChangeListener scrollPropertyListener;

    // Unpacks the key strings: each packed string holds length-prefixed segments, XOR-masked per pass.
    static
    {
        // Each pass starts with a 20-character segment, and each later segment's length is the
        // character after the previous one. Each character is XORed with its pass seed XOR a mask
        // that repeats every 7 positions. `decodedIndex` carries over between passes, so both
        // strings together may hold at most twelve segments.
        String[] decoded = new String[12];
        java.util.Arrays.fill(decoded, "");
        int decodedIndex = 0;
        String[] packed = { "", "" };
        int[] seeds = { 78, 95 };
        for (int pass = 0; pass < packed.length; pass++)
        {
            String s = packed[pass];
            int length = s.length();
            int segmentLength = 20;
            int pos = -1;
            while (true)
            {
                pos++;
                char[] chars = s.substring(pos, Math.min(pos + segmentLength, s.length())).toCharArray();
                for (int k = 0; k < chars.length; k++)
                {
                    int mask;
                    switch (k % 7)
                    {
                    case 0:
                        mask = 7;
                        break;
                    case 1:
                        mask = 9;
                        break;
                    case 2:
                        mask = 98;
                        break;
                    case 3:
                        mask = 126;
                        break;
                    case 4:
                        mask = 51;
                        break;
                    case 5:
                        mask = 95;
                        break;
                    default:
                        mask = 16;
                        break;
                    }
                    chars[k] = (char) (chars[k] ^ (seeds[pass] ^ mask));
                }
                decoded[decodedIndex++] = new String(chars).intern();
                pos += segmentLength;
                if (pos >= length)
                    break;
                segmentLength = s.charAt(pos);
            }
        }
        keys = decoded;
    }
}
