/*
 * ListModel over a fixed Object array held as given; it fires no change events, so replacing an
 * array element is not announced to a JList.
 */
package com;

import javax.swing.AbstractListModel;

class ObjectListModel extends AbstractListModel {
    final ListItemEditor owner;
    final Object[] items;

    ObjectListModel(ListItemEditor owner, Object[] items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public int getSize() {
        return this.items.length;
    }

    @Override
    public Object getElementAt(int i) {
        // An out-of-range i throws ArrayIndexOutOfBoundsException.
        return this.items[i];
    }
}
