/*
 * Builds a single-selection table over an EntryListModel that draws ItemRecord cells with
 * FileCellRenderer, routes mouse clicks to a row double-click listener, and sets starting column
 * widths.
 */
package unnamed;

import java.awt.Color;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableColumnModel;

public class ModelTable extends JTable{
    private static final long serialVersionUID = -7928862296549082339L;

    EntryListPanel controller;
    EntryListModel model;

    ModelTable(EntryListPanel controller_in, EntryListModel model_in) {
        controller = controller_in;
        model = model_in;
        // The model must be set before column sizing, because JTable builds its column model from
        // the model's columns when the model is set.
        setModel(model);
        setSelectionBackground(SwingUiSetup.gridColor);
        setSelectionMode(ListSelectionModel.SINGLE_SELECTION);           // Model table only supports single rows

        FileCellRenderer ufsDefaultRenderer = new FileCellRenderer();
        setDefaultRenderer(ItemRecord.class, ufsDefaultRenderer);
        setShowGrid(false);
        setGridColor(new Color(200, 200, 200));

        // The listener gets the table, model and panel, so a row double-click can reach all three.
        addMouseListener(new RowDoubleClickListener2(this, model, controller));

        TableColumnModel cm = getColumnModel();
        if (cm.getColumnCount() > 2) {
            cm.getColumn(0).setPreferredWidth(40);
            cm.getColumn(1).setPreferredWidth(120);
            cm.getColumn(2).setPreferredWidth(60);
            cm.getColumn(3).setPreferredWidth(160);
            cm.getColumn(4).setPreferredWidth(50);
        }
    }
}
