/*
 * Cell-tip support for BaseFileList, keyed only by the first (row) index. Value and selection come
 * from that row, and the tip bounds are the row's cell rectangle clipped to the visible area.
 */
package com;

import java.awt.Rectangle;

public abstract class ListCellTipSupport extends CellTipSupport<BaseFileList>{

	@Override
	public Rectangle getBounds(BaseFileList container, Object value,
			int index1, int index2, boolean selected) {
		return container.getCellBounds(index1, index1).intersection(container.getVisibleRect());
	}

	@Override
	protected Object getValue(BaseFileList container, int index1, int index2) {
		return container.getItemAt(index1);
	}

	@Override
	protected boolean isSelected(BaseFileList container, int index1, int index2) {
		return container.isSelectedIndex(index1);
	}
}
