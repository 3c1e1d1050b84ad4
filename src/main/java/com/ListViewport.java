/*
 * Computes a file list viewport's preferred size as one cell size times the list's columns and
 * rows, plus insets, a visible vertical scroll bar and one pixel. The cell size comes from fixed
 * cell dimensions, the first cell's bounds, the renderer's preferred size or a 90 by 90 default,
 * tried in that order.
 */
package com;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.JScrollBar;

import support.GuardException;

class ListViewport extends DebugInfo {

    final FileList owner;

    ListViewport(FileList owner, Component component) {
        super(component);
        this.owner = owner;
    }

    public Dimension getPreferredSize() {
        int ols = FileList.getState();
        Dimension sz = super.getPreferredSize();
        Dimension cellSize = null;
        int fixedWidth = owner.getFixedCellWidth();
        int fixedHeight = owner.getFixedCellHeight();
        boolean sized = false;
        if (fixedWidth != -1 && fixedHeight != -1) {
            cellSize = new Dimension(fixedWidth, fixedHeight);
            sized = ols != 0;
        }
        if (!sized) {
            boolean found = false;
            if (owner.getModel().getSize() > 0) {
                cellSize = owner.getCellBounds(0, 0).getSize();
                found = ols != 0;
            }
            if (!found) {
                TileCellRenderer renderer = owner.getFileRenderer();
                if (renderer != null) {
                    cellSize = renderer.getPreferredSize();
                    found = ols != 0;
                }
                if (!found)
                    cellSize = new Dimension(90, 90);
            }
            // A fixed width or height that is set (not -1) overrides the measured value, so a list
            // with only a fixed height still measures its width.
            if (fixedWidth != -1)
                cellSize.width = fixedWidth;
            if ((fixedWidth == -1 || ols == 0) && fixedHeight != -1)
                cellSize.height = fixedHeight;
        }
        Insets insets = getInsets();
        JScrollBar vsb = getVerticalScrollBar();
        // The vertical bar counts only while showing, so no width is reserved for a hidden bar.
        int vsbWidth = vsb != null && vsb.isShowing() ? vsb.getPreferredSize().width : 0;
        // For example, cells 90 wide, 4 columns, insets of 2 each side and no bar give
        // 90*4+2+2+0+1 = 365.
        sz.width = cellSize.width * owner.columns + insets.left + insets.right + vsbWidth + 1;
        sz.height = cellSize.height * owner.rows + insets.top + insets.bottom + 1;
        if (GuardException.level() != 0)
            FileList.setState(ols + 1);
        return sz;
    }
}
