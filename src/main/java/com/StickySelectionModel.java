/*
 * Selection model whose selection can't be cleared: clearSelection does nothing, and removals
 * spanning the whole selection are ignored.
 */
package com;

import javax.swing.DefaultListSelectionModel;

public class StickySelectionModel extends DefaultListSelectionModel
{
	public void clearSelection()
	{
	}

	public void removeSelectionInterval(int index0, int index1)
	{
		if (index0 > getMinSelectionIndex() || index1 < getMaxSelectionIndex())
			super.removeSelectionInterval(index0, index1);
	}
}
