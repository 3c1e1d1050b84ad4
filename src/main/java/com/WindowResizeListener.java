/*
 * Lets the user resize a window by dragging a component that stands for one of its edges or
 * corners. A press records the screen position, and each drag takes the offset since then, holds
 * back any axis that would take the window below its minimum size, and moves and resizes the
 * window's bounds to match. The edge is one of the SwingConstants compass values, fixed at
 * construction.
 */
package com;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JWindow;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

public class WindowResizeListener extends MouseAdapter implements SwingConstants {
    private boolean pressed = false;
    /**
     * Screen position of the last press or applied drag; -1 means no press has been seen yet.
     */
    private int x = -1;
    private int y = -1;
    private int resizeEdge = 0;

    /**
     * Registers one instance as both mouse and motion listener, because presses and releases
     * arrive on the first and drags on the second.
     */
    public static void install(Component c, int edge){
        WindowResizeListener l = new WindowResizeListener(edge);
        c.addMouseListener(l);
        c.addMouseMotionListener(l);
    }

    public WindowResizeListener(int edge){
        resizeEdge = edge;
    }

    @Override public void mousePressed(MouseEvent e) {
        // Any button records the position, but only the left one enables dragging.
        if(SwingUtilities.isLeftMouseButton(e)) pressed = true;
        x = e.getXOnScreen(); y = e.getYOnScreen();
    }
    @Override public void mouseDragged(MouseEvent e) {
        // Drags act only between a left press and the next release.
        if(x!=-1 && y!=-1 && pressed){
            Window w = InputModifiers.windowOf(e.getComponent());
            Rectangle r = w.getBounds();
            Dimension  min = w.getMinimumSize();
            boolean change_size = true;

            // Swing windows use their root pane's minimum size; the limit applies to frames and
            // dialogs only when undecorated, and to a JWindow always.
            if(w instanceof JDialog){
                min = ((JDialog)w).getRootPane().getMinimumSize();
                change_size = ((JDialog)w).isUndecorated();
            }else if(w instanceof JFrame){
                min = ((JFrame)w).getRootPane().getMinimumSize();
                change_size = ((JFrame)w).isUndecorated();
            }else if(w instanceof JWindow){
                min = ((JWindow)w).getRootPane().getMinimumSize();
                // a JWindow has no decorations
                change_size = true;
            }

            int diffx = e.getXOnScreen() - x;
            int diffy = e.getYOnScreen() - y;

            //limit drag direction when size is equal to min size
            if(change_size){
                // Example: dragging the west edge 30 px right on a 200 px wide window with a 180
                // px minimum gives 200 - 30 = 170 < 180, so diffx becomes 0 and the width stays.
                if(resizeEdge==NORTH_WEST || resizeEdge==WEST || resizeEdge==SOUTH_WEST){
                    if(r.width - diffx < min.width) diffx=0;
                }
                if(resizeEdge==NORTH_EAST || resizeEdge==EAST || resizeEdge==SOUTH_EAST){
                    if(r.width + diffx < min.width) diffx=0;
                }
                if(resizeEdge==NORTH_WEST || resizeEdge==NORTH || resizeEdge==NORTH_EAST){
                    if(r.height - diffy < min.height) diffy=0;
                }
                if(resizeEdge==SOUTH_WEST || resizeEdge==SOUTH || resizeEdge==SOUTH_EAST){
                    if(r.height + diffy < min.height) diffy=0;
                }
            }

            //move and resize window
            if(diffx!=0 || diffy!=0){
                // West and north edges move the origin by the offset and shrink the size by the
                // same amount, so the opposite edge stays put.
                if(resizeEdge==NORTH_WEST) w.setBounds(r.x+diffx, r.y+diffy, r.width-diffx, r.height-diffy);
                else if(resizeEdge==NORTH) w.setBounds(r.x, r.y+diffy, r.width, r.height-diffy);
                else if(resizeEdge==NORTH_EAST) w.setBounds(r.x, r.y+diffy, r.width+diffx, r.height-diffy);
                else if(resizeEdge==WEST) w.setBounds(r.x+diffx, r.y, r.width-diffx, r.height);
                else if(resizeEdge==EAST) w.setBounds(r.x, r.y, r.width+diffx, r.height);
                else if(resizeEdge==SOUTH_WEST) w.setBounds(r.x+diffx, r.y, r.width-diffx, r.height+diffy);
                else if(resizeEdge==SOUTH) w.setBounds(r.x, r.y, r.width, r.height+diffy);
                else if(resizeEdge==SOUTH_EAST) w.setBounds(r.x, r.y, r.width+diffx, r.height+diffy);

                //update position
                x = e.getXOnScreen();
                // Updated only when something changed, so when both axes were held back the next
                // drag still measures from the old point.
                y = e.getYOnScreen();
            }
        }
    }
    /**
     * Only clears pressed; x and y keep their last values until the next press.
     */
    @Override public void mouseReleased(MouseEvent e) { pressed = false; }
}
