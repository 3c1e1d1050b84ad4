/*
 * Reacts to left and right mouse presses on a table. The row under the pointer is selected and
 * recorded on the owning panel, and a left press selects or creates the matching item in the side
 * panel. A right press sets the two menu items' enabled state from the row's config and the
 * marker, then shows the popup at the pointer.
 */
package unnamed;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

class TablePopupListener2 implements MouseListener {
    final ContextListPanel owner;

    final JMenuItem firstItem;

    final JMenuItem secondItem;

    final JPopupMenu popupMenu;

    TablePopupListener2(ContextListPanel object, JMenuItem jMenuItem, JMenuItem jMenuItem2, JPopupMenu jPopupMenu2) {
        this.owner = object;
        this.firstItem = jMenuItem;
        this.secondItem = jMenuItem2;
        this.popupMenu = jPopupMenu2;
    }

    public void mousePressed(MouseEvent event) {
        String dbName = SortableTable.getMarker();
        boolean enableName = true;
        boolean enableDesc = true;
        if (event.getButton() == MouseEvent.BUTTON1 || event.getButton() == MouseEvent.BUTTON3) {
            int r = this.owner.table.rowAtPoint(event.getPoint());
            // The view row r is mapped to a model index, which is what model.getRows() is indexed
            // by below.
            int modelRow = this.owner.table.convertRowIndexToModel(r);
            if (event.getButton() == MouseEvent.BUTTON3) {
                ;
            }

            this.owner.table.getSelectionModel().setSelectionInterval(modelRow, modelRow);
            // r is -1 when the press lands outside any row; no row state changes then and both
            // enable flags stay true, so a right press can still enable the items if the marker is
            // non-null.
            if (r > -1) {
                Row selRow = this.owner.model.getRows().get(modelRow);
                if (selRow == null) {
                    return;
                }

                this.owner.selectedRow = modelRow;
                this.owner.lastRow = selRow.getId();
                ConfigEntry3 cfgOfSelectedRow = selRow.getConfig();
                if (event.getButton() == MouseEvent.BUTTON1) {
                    SidePanel panel = this.owner.info.getInfo();
                    TrackItem selected = panel.findItem(selRow.getId());
                    if (selected != null) {
                        panel.getList().select(selected);
                    }

                    // An item is created from the config when none was found, or when the marker
                    // is null even though one was found.
                    if ((selected == null || dbName == null) && cfgOfSelectedRow != null) {
                        panel.createItem(cfgOfSelectedRow);
                    }
                }

                // The second item needs a non-null, non-empty description, while the first only
                // needs a non-null name.
                enableDesc = cfgOfSelectedRow.getDescription() != null && !cfgOfSelectedRow.getDescription().equals("");
                enableName = cfgOfSelectedRow.getName() != null;
            }
        }

        if (event.getButton() == MouseEvent.BUTTON3) {
            // Each item ends up enabled only when its flag is true and the marker is non-null; for
            // example, a row with a name but a null marker leaves firstItem disabled.
            if (enableName) {
                this.firstItem.setEnabled(true);
                if (dbName == null) {
                    this.firstItem.setEnabled(false);
                }
            } else {
                this.firstItem.setEnabled(false);
            }

            if (enableDesc) {
                this.secondItem.setEnabled(true);
                if (dbName == null) {
                    this.secondItem.setEnabled(false);
                }
            } else {
                this.secondItem.setEnabled(false);
            }

            this.popupMenu.show(this.owner.table, event.getX(), event.getY());
        }

    }

    /**
     * Only presses are handled; exit, enter, click and release do nothing.
     */
    public void mouseExited(MouseEvent event) {
    }

    public void mouseEntered(MouseEvent event) {
    }

    public void mouseClicked(MouseEvent event) {
    }

    public void mouseReleased(MouseEvent event) {
    }
}
