/*
 * Replaces the basic list look with one that paints a rounded, optionally outlined highlight
 * behind each selected cell and behind the cell at lastIndex, then lets the renderer draw the cell
 * on top. Style settings start from shared defaults and can be changed through the accessors.
 * installUI attaches a hover tracker and a selection listener, and uninstallUI removes those same
 * stored instances.
 */
package com;

import java.awt.Color;
import java.awt.Composite;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.geom.RoundRectangle2D;

import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.ListModel;
import javax.swing.ListSelectionModel;
import javax.swing.LookAndFeel;
import javax.swing.event.ListSelectionListener;
import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicListUI;

import support.GuardException;

public class StyledListUI extends BasicListUI
{
    protected boolean paintSelection;
    protected boolean drawBorder;
    /**
     * Half the corner diameter: paintCell doubles it for the rounded rectangle's arc width and
     * height.
     */
    protected int arcSize;
    /**
     * Gap in pixels between the cell bounds and the highlight on every side.
     */
    protected int cellInset;
    protected boolean drawOutline;
    /**
     * When non-null, the highlight shrinks one more pixel in width and height and this color is
     * used for the outline.
     */
    protected Color borderColor;
    protected Color fillColor;
    protected boolean paintCellBorder;
    /**
     * Both handlers are kept so uninstallUI removes the exact instances installUI added.
     */
    protected MouseAdapter mouseHandler;
    protected ListSelectionListener selectionHandler;
    /**
     * Index of an extra cell to highlight besides selected ones; the constructor's -1 matches no
     * cell, so nothing extra is highlighted.
     */
    protected int lastIndex;
    private static final String propertyKey;
    
    /**
     * Swing's factory hook; each list gets its own instance because it holds per-list state such
     * as lastIndex.
     */
    public static ComponentUI createUI(final JComponent jComponent) {
        return new StyledListUI();
    }
    
    public StyledListUI() {
        this.paintSelection = Defaults3.paintSelection;
        this.drawBorder = Defaults3.drawBorder;
        this.arcSize = Defaults3.arcSize;
        this.cellInset = Defaults3.cellInset;
        this.drawOutline = Defaults3.drawOutline;
        this.borderColor = Defaults3.borderColor;
        this.fillColor = Defaults3.fillColor;
        this.paintCellBorder = Defaults3.paintCellBorder;
        this.lastIndex = -1;
    }
    
    @Override
    public void installUI(final JComponent list) {
        // super.installUI sets the list field used below, so it must run first.
        super.installUI(list);
        InputModifiers.install(this.list);
        final int[] flags = BaseFileList.flags();
        LookAndFeel.installProperty(this.list, StyledListUI.propertyKey, Boolean.TRUE);
        // ColorUIResource marks these colors as supplied by the look, so a later UI change may
        // replace them while colors a client set are kept.
        this.list.setBackground(new ColorUIResource(Defaults3.background));
        this.list.setForeground(new ColorUIResource(Defaults3.foreground));
        // One tracker serves both mouse and motion events, so it is added under both listener
        // types.
        this.mouseHandler = new ListHoverTracker(this);
        this.list.addMouseListener(this.mouseHandler);
        this.list.addMouseMotionListener(this.mouseHandler);
        this.selectionHandler = new ScrollToSelectionListener(this);
        this.list.addListSelectionListener(this.selectionHandler);
        if (GuardException.getMode() == 0) {
            BaseFileList.setFlags(new int[3]);
        }
    }
    
    @Override
    public void uninstallUI(final JComponent c) {
        // Runs before super.uninstallUI, which clears the list reference these calls use.
        this.list.removeMouseListener(this.mouseHandler);
        this.list.removeMouseMotionListener(this.mouseHandler);
        this.list.removeListSelectionListener(this.selectionHandler);
        super.uninstallUI(c);
    }
    
    /**
     * Returns null when no list is installed or it is not a BaseFileList, the only type that
     * supplies a component renderer here.
     */
    protected ComponentRenderer<? extends BaseFileList> getCellModel() {
        return (this.list == null || !(this.list instanceof BaseFileList)) ? null : ((BaseFileList)this.list).getComponentRenderer();
    }
    
    public boolean isPaintSelection() {
        return this.paintSelection;
    }
    
    public void setPaintSelection(final boolean paintSelection) {
        this.paintSelection = paintSelection;
    }
    
    public boolean isDrawBorder() {
        return this.drawBorder;
    }
    
    public void setDrawBorder(final boolean drawBorder) {
        this.drawBorder = drawBorder;
    }
    
    public int getArcSize() {
        return this.arcSize;
    }
    
    public void setArcSize(final int arcSize) {
        this.arcSize = arcSize;
    }
    
    public int getCellInset() {
        return this.cellInset;
    }
    
    public void setCellInset(final int cellInset) {
        this.cellInset = cellInset;
    }
    
    public boolean isDrawOutline() {
        return this.drawOutline;
    }
    
    public void setDrawOutline(final boolean drawOutline) {
        this.drawOutline = drawOutline;
    }
    
    public Color getBorderColor() {
        return this.borderColor;
    }
    
    public void setBorderColor(final Color borderColor) {
        this.borderColor = borderColor;
    }
    
    public Color getFillColor() {
        return this.fillColor;
    }
    
    public void setFillColor(final Color fillColor) {
        this.fillColor = fillColor;
    }
    
    public boolean isPaintCellBorder() {
        return this.paintCellBorder;
    }
    
    public void setPaintCellBorder(final boolean paintCellBorder) {
        this.paintCellBorder = paintCellBorder;
    }
    
    @Override
    protected void paintCell(final Graphics graphics, final int n, final Rectangle rectangle, final ListCellRenderer listCellRenderer, final ListModel listModel, final ListSelectionModel selectionModel, final int leadSelectionIndex) {
        final Object elementAt = listModel.getElementAt(n);
        // b is true for a selected cell; a cell matching only lastIndex gets the translucent hover
        // highlight.
        final boolean b = selectionModel.isSelectedIndex(n);
        if (this.paintSelection && (b || n == this.lastIndex)) {
            final Graphics2D graphics2D = (Graphics2D)graphics;
            // Unselected (hovered) cells are painted translucent
            final Composite composite = AlphaPainter.applyAlpha(graphics2D, 0.35f, !b);
            // Example: a 100x20 cell with cellInset 2 and a border color moves to x+2, y+2 and
            // shrinks to 95x15, because each side loses 2*2+1.
            final Rectangle rectangle2 = new Rectangle(rectangle);
            rectangle2.x += this.cellInset;
            rectangle2.y += this.cellInset;
            rectangle2.width -= this.cellInset * 2 + ((this.borderColor != null) ? 1 : 0);
            rectangle2.height -= this.cellInset * 2 + ((this.borderColor != null) ? 1 : 0);
            ComponentShapes.paintShape(graphics2D, this.list, new RoundRectangle2D.Double(rectangle2.x, rectangle2.y, rectangle2.width, rectangle2.height, (double)(this.arcSize * 2), (double)(this.arcSize * 2)), UiDefaults.clearColor, this.cellInset, true, this.drawOutline, this.borderColor, this.borderColor, this.fillColor);
            // Passes the same flag as applyAlpha so the composite it returned is put back before
            // the renderer draws.
            AlphaPainter.restoreComposite(graphics2D, composite, !b);
        }
        // The focus marker goes only to the lead cell, and only while the list has focus.
        final boolean b2 = this.list.hasFocus() && n == leadSelectionIndex;
        // The renderer draws after the highlight so the content sits on top; the final true asks
        // CellRendererPane to validate the component first.
        rendererPane.paintComponent(graphics, listCellRenderer.getListCellRendererComponent(this.list, elementAt, n, b, b2), this.list, rectangle.x, rectangle.y, rectangle.width, rectangle.height, true);
    }
    
    /** The list this look is installed on, for its listeners. */
    static JList listOf(final StyledListUI ui) {
        return ui.list;
    }
    
    // Decodes the packed property key
    static {
        final char[] charArray = "".toCharArray();
        for (int j = 0; j < charArray.length; ++j) {
            final int mask;
            switch (j % 7) {
                case 0: {
                    mask = 57;
                    break;
                }
                case 1: {
                    mask = 105;
                    break;
                }
                case 2: {
                    mask = 18;
                    break;
                }
                case 3: {
                    mask = 19;
                    break;
                }
                case 4: {
                    mask = 61;
                    break;
                }
                case 5: {
                    mask = 40;
                    break;
                }
                default: {
                    mask = 112;
                    break;
                }
            }
            charArray[j] = (char)(charArray[j] ^ (74 ^ mask));
        }
        propertyKey = new String(charArray).intern();
    }
}
