package com;

import java.awt.Rectangle;

public abstract class TableCellTipSupport extends CellTipSupport<JTableComponent>{

	@Override
	public Rectangle getBounds(JTableComponent container, Object value,
			int index1, int index2, boolean selected) {
		return container.getCellRect(index1, index2, false).intersection(container.getVisibleRect());
	}

	@Override
	public Alignment2 getAlignment(JTableComponent container, Object value,
			int index, int viewIndex, boolean valueCurrentlySelected) {
		return Alignment2.down;
	}

	@Override
	protected Object getValue(JTableComponent container, int index1, int index2) {
		return container.getValueAt(index1, index2);
	}

	@Override
	protected boolean isSelected(JTableComponent container, int index1, int index2) {
		return container.isCellSelected(index1, index2);
	}

}
