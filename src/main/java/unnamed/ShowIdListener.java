package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ShowIdListener implements ActionListener
{    final EntryListPanel2 tablePanel;

    ShowIdListener(EntryListPanel2 tablePanel)
    {	this.tablePanel = tablePanel;
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {	var row = tablePanel.table.getSelectedRow();
        row = tablePanel.table.convertRowIndexToModel(row);
        var item = tablePanel.tableModel.getItems().get(row);
        Logger2.log(item.getTitle() + "");
    }
}
