/*
 * On action, opens a ConnectionEditDialog for the ServerConfig held in the table row the panel has
 * selected.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OpenSelectedRowListener implements ActionListener {
    final ResultsPanel owner;

    OpenSelectedRowListener(ResultsPanel panel) {
        owner = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        int selectedRow = owner.table.getSelectedRow();
        // getSelectedRow gives -1 when no row is selected, and then no dialog opens.
        if (selectedRow > -1) {
            ServerConfig config = owner.model.getRow(selectedRow);
            new ConnectionEditDialog(owner, config, true);
        }

    }

}
