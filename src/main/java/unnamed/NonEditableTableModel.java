package unnamed;

import javax.swing.table.DefaultTableModel;

@SuppressWarnings("serial")
class NonEditableTableModel extends DefaultTableModel {
	final RecordDetailPanel recordDetailPanel;

	NonEditableTableModel(
			RecordDetailPanel recordDetailPanel, 
			Object[][] data,
			Object[] columnNames) {
		
		super(data, columnNames);
		this.recordDetailPanel = recordDetailPanel;
	}
	
    @Override
    public boolean isCellEditable(int rowIndex, int colIndex) {
        return false;   //Disallow the editing of any cell
    }
	
}
