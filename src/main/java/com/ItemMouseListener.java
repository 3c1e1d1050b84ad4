package com;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

/**
 * A press on an item of a list ({@link ListPanel}) focuses it; dragging it moves it over the list,
 * and where it is let go it takes its place among the others, which the list's listeners hear.
 */
class ItemMouseListener extends MouseAdapter {
    final ListItem item;
    final ListPanel owner;
    private Point start;

    ItemMouseListener(ListItem item, ListPanel owner) {
        this.item = item;
        this.owner = owner;
    }

    @Override
    public void mousePressed(MouseEvent e) {
        if (SwingUtilities.isLeftMouseButton(e)) {
            item.getContent().requestFocusInWindow();
            start = SwingUtilities.convertPoint(item, e.getPoint(), ListPanel.readLayout(owner));
            ListItem.writeSelected(item, true);
        }
    }

    @Override
    public void mouseDragged(MouseEvent e) {
        if (ListItem.readSelected(item)) {
            Point p = SwingUtilities.convertPoint(item, e.getPoint(), ListPanel.readLayout(owner));
            owner.getGrid().updateItem(item, new Point(0, p.y - start.y));
            item.revalidate();
        }
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        if (!ListItem.readSelected(item)) {
            return;
        }
        mouseDragged(e);
        ListPanel.readLayout(owner).validate();
        ListItem.writeSelected(item, false);
        int center = item.getY() + item.getHeight() / 2;
        int to = 0;
        for (Component c : owner.getGrid().components()) {
            if (c != item && c.getY() + c.getHeight() / 2 < center) {
                to++;
            }
        }
        int from = item.getIndex();
        owner.getGrid().updateItem(item, null);
        if (to != from) {
            ListPanel.readLayout(owner).setComponentZOrder(item, to);
            ListPanel.refreshFor(owner);
            ListPanel.notifyListenersFor(owner, item.getContent(), from, to);
        }
        item.revalidate();
        owner.repaint();
    }
}
