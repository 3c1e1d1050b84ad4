package unnamed;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/** A window with a table whose third column holds check boxes; each change of a check box is logged. */
public class TableWindow extends JFrame {
    private final DefaultTableModel model;

    public TableWindow(Object[] columnNames, Object[][] rows) {
        model = new DefaultTableModel(rows, columnNames) {
            @Override
            public Class<?> getColumnClass(int column) {
                return column == 2 ? Boolean.class : Object.class;
            }
        };
        model.addTableModelListener(new TableChangeListener(this));
        getContentPane().add(new JScrollPane(new JTable(model)));
        pack();
    }

    public DefaultTableModel getModel() {
        return model;
    }
}
