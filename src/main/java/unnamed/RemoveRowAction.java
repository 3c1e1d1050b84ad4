/*
 * Removes the row being edited from the table that contains the component that fired the event.
 * The table is found by walking up that component's ancestors.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellEditor;

class RemoveRowAction implements ActionListener
{
	final SettingsPanel3 panel;
	
	RemoveRowAction ( SettingsPanel3 sp )
	{
		this.panel=sp;
	}

	@Override
	public void actionPerformed(ActionEvent e) 
	{
		JTable t=(JTable)SwingUtilities.getAncestorOfClass(JTable.class, (Component)e.getSource());

		// Read before stopCellEditing, because once editing stops the table reports -1 as the
		// editing row.
		int row=t.getEditingRow();

		TableCellEditor cell=t.getCellEditor();
		
		cell.stopCellEditing();

		DefaultTableModel model=(DefaultTableModel)t.getModel();
		
		model.removeRow(row);


	}
}
