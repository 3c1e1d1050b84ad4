/*
 * Refreshes the autocomplete preview when the table selection changes, after checking that the
 * selected row is in range and converting it from a view index to a model index. The value in
 * column 0 of that model row is read as a ListItem.
 */
package unnamed;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class TableSelectionListener3 implements ListSelectionListener {
    final AutoCompleteDialog owner;

    TableSelectionListener3(AutoCompleteDialog owner) {
        this.owner = owner;
    }

    @Override
    public void valueChanged(ListSelectionEvent listSelectionEvent) {
        int t_row = owner.table.getSelectedRow();
        // No selection gives -1, and a row at or beyond the model's row count is ignored, so the
        // conversion below only gets indices below that count.
        if(t_row <=-1) return;
        if(owner.table.getModel().getRowCount()<=t_row) return;

        int row = owner.table.convertRowIndexToModel(t_row);

        // Throws ClassCastException if column 0 holds something other than a ListItem.
        ListItem ti = (ListItem)owner.model.getValueAt(row,0);

        owner.preview.refresh();
    }
}
