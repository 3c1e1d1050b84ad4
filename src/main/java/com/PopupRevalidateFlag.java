/*
 * Focus flag for a ListItem: every focus change is written to the item. Losing focus while the
 * item is selected also clears the selection, updates the item in its owner's grid and revalidates
 * it, and the item is then repainted in every case.
 */
package com;

class PopupRevalidateFlag extends WeakComponentFlag {
    final ListPanel state;
    final ListItem popup;

    PopupRevalidateFlag(ListItem popup, boolean enabled, ListPanel state) {
        super(enabled);
        this.popup = popup;
        this.state = state;
    }

    @Override
    public void setFocused(boolean active) {
        ListItem self = this.popup;
        ListItem.writeFocused(self, active);
        if (!active && ListItem.readSelected(this.popup)) {
            ListItem.writeSelected(popup, false);
            popup.owner.getGrid().updateItem(self, null);
            self.revalidate();
        }
        this.popup.repaint();
    }
}
