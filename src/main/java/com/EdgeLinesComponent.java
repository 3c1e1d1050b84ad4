package com;

import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JComponent;

//===========================================================================

public class EdgeLinesComponent extends JComponent
{
    /**
     * EdgeLinesComponent, a small component that paints a top and a bottom
     * line and a vertical grid line at its left and/or right edge.
     *
     * @param pLeft    If true, a line is drawn at the left edge, and the right
     *                 edge line follows only if isTrailingEdge() is true.
     *                 If false, the line is drawn at the right edge.
     */
    public EdgeLinesComponent(boolean pLeft) 
    { 
        super();
        leftAccent = pLeft;
        MouseUtils.install(this); 
    }

    //------------------------------------------------------------------------

    @Override protected void paintComponent(Graphics g)
    {
        super.paintComponent(g);
        boolean isTrailing = JTableComponent.isTrailingEdge();
        Graphics2D g2 = (Graphics2D)g;

        g2.setPaint(Palette2.topLineColor);
        g2.drawLine(0, 0, getWidth() - 1, 0);

        g2.setColor(Palette2.bottomLineColor);
        g2.drawLine(0, getHeight() - 1, getWidth() - 1, getHeight() - 1);

        if (leftAccent)
        {
            g2.setColor(PanelStyle.gridColor);
            g2.drawLine(0, 2, 0, getHeight() - 4);
            if (!isTrailing)
                return;
        }
        g2.setColor(PanelStyle.gridColor);
        g2.drawLine(getWidth()-1, 2, getWidth()-1, getHeight() - 4);
    }
    
    //------------------------------------------------------------------------
    
    private boolean leftAccent;
}

//===========================================================================
