/*
 * A single-selection table over a result model, with KeyBinding cells drawn by a key-stroke
 * renderer, grid lines hidden and a mouse listener given the table, model and panel.
 */
package unnamed;

import java.awt.Color;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableColumnModel;

public class ResultTable5 extends JTable {

	private static final long serialVersionUID = -7928862296549082339L;

	ResultModel model;
	ItemSlotPanel controller;

	ResultTable5(ItemSlotPanel controller, ResultModel m) {

		super();

		this.controller = controller;
		this.model = m;

		setModel(m);

		setSelectionBackground(SwingUiSetup.gridColor);

		setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		KeyStrokeCellRenderer renderer = new KeyStrokeCellRenderer();

		setDefaultRenderer(KeyBinding.class, renderer);

		setShowGrid(false);

		int c = 200;

		setGridColor(new Color(c, c, c));

		addMouseListener(new TableRowMouseListener2(this, m, controller));

		// Set column widths.

		TableColumnModel colModel = getColumnModel();

		// Widths are set only with two or more columns, since getColumn(1) would fail otherwise;
		// column 1 prefers 300 pixels, three times column 0.
		if (colModel.getColumnCount() > 1) {
			colModel.getColumn(0).setPreferredWidth(100);
			colModel.getColumn(1).setPreferredWidth(300);
		}
	}
}
