package com;

import com.taltetia.CellRendererLabel;
import com.taltetia.ComboListCellRenderer;
import com.icons.FileFilterBase;

import java.awt.Component;

import javax.swing.JList;

public class FileFilterCellRenderer extends ComboListCellRenderer {
	@Override
	public Component getListCellRendererComponent(final JList list,
			final Object value, // value to display
			final int index, // cell index
			final boolean selected, // is the cell selected
			final boolean cellHasFocus)// the list and the cell have the focus
	{
		final FileFilterBase sel = (FileFilterBase) value;

		final CellRendererLabel label =
				(CellRendererLabel) super.getListCellRendererComponent(list, "", index, selected,
						cellHasFocus);

		label.setIcon(sel.getIcon());
		label.setText(sel.getDescription());
		return label;
	}
}
