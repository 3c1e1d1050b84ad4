/*
 * Mouse listener on a RecordTable. A right-button release on an unselected row makes that row the
 * only selection, and a left double-click passes the clicked row's record to the panel's addItem.
 */
package unnamed;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

class RowDoubleClickListener implements MouseListener
{
	final RecordTable table;
	final ItemTableModel rowModel;
	final ItemListPanel2 callback;
	RowDoubleClickListener(RecordTable table, ItemTableModel rowModel, ItemListPanel2 panel)
	{
		this.table = table;
		this.rowModel = rowModel;
		this.callback = panel;
	}
	public void mouseClicked(MouseEvent e)
	{
	}

	public void mouseEntered(MouseEvent e)
	{
	}

	public void mouseExited(MouseEvent e)
	{
	}

	public void mousePressed(MouseEvent e)
	{
	}

	public void mouseReleased(MouseEvent event)
	{
		int row = table.rowAtPoint(event.getPoint());
		if ((event.getButton() == MouseEvent.BUTTON3) && (table.isRowSelected(row) == false))
		{
			table.getSelectionModel().setSelectionInterval(row, row);
		}

		if ((event.getButton() == MouseEvent.BUTTON1) && (event.getClickCount() == 2))
		{
			// rowAtPoint returns -1 when the click is below the last row, so a double-click on
			// empty space adds nothing.
			if (row > -1)
			{
				ItemRecord2 record = rowModel.rowAt(row);
				callback.addItem(record);
			}
		}
	}
}
