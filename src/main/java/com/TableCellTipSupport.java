/*
 * Cell-tip support for JTable. Value and selection use row and column, and the tip uses down
 * alignment instead of the inherited trailing one. Its bounds are the cell's rectangle clipped to
 * the table's visible area.
 */
package com;

import java.awt.Rectangle;
import javax.swing.JTable;

public abstract class TableCellTipSupport extends CellTipSupport<JTable>{

	@Override
	public Rectangle getBounds(JTable container, Object value,
			int index1, int index2, boolean selected) {
		// Passing false leaves out the intercell spacing, so the tip covers only the cell's own
		// area.
		return container.getCellRect(index1, index2, false).intersection(container.getVisibleRect());
	}

	@Override
	public Alignment2 getAlignment(JTable container, Object value,
			int index, int viewIndex, boolean valueCurrentlySelected) {
		return Alignment2.down;
	}

	@Override
	protected Object getValue(JTable container, int index1, int index2) {
		return container.getValueAt(index1, index2);
	}

	@Override
	protected boolean isSelected(JTable container, int index1, int index2) {
		return container.isCellSelected(index1, index2);
	}

}
