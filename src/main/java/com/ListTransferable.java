/*
 * Drag-and-drop payload carrying a List for a TreeNodeTransferHandler; it advertises the handler's
 * flavors array but accepts only the handler's dataFlavor.
 */
package com;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.Serializable;
import java.util.List;

public class ListTransferable implements Transferable, Serializable {
    protected final List items;
    final TreeNodeTransferHandler owner;

    public ListTransferable(TreeNodeTransferHandler owner, List items) {
        this.owner = owner;
        this.items = items;
    }

    public Object getTransferData(DataFlavor flavor)
            throws UnsupportedFlavorException {
        try {

            if (isDataFlavorSupported(flavor)) {
                // The stored list reference itself is handed out, so the receiver works on the
                // same list as items.
                return items;
            }
            throw new UnsupportedFlavorException(flavor);
        } catch (UnsupportedFlavorException ufe) {
            throw ufe;
        }
    }

    /**
     * Returns the flavors of the owning TreeNodeTransferHandler.
     */
    public DataFlavor[] getTransferDataFlavors() {
        return owner.flavors;
    }

    public boolean isDataFlavorSupported(DataFlavor flavor) {
        // DataFlavor.equals compares by value, so a distinct flavor object describing the same
        // data is accepted.
        if (owner.dataFlavor.equals(flavor)) {
            return true;
        }
        return false;
    }
}
