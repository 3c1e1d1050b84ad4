/*
 * Applies the base cell styling, then shows each value, which must be a File, with its file icon
 * and display name. The CaretHandler passed in is only stored.
 */
package com;

import java.awt.Component;
import java.io.File;

import javax.swing.JLabel;
import javax.swing.JList;

class LabelListRenderer
extends FileListRenderer
{
	
	final CaretHandler owner;
	
	LabelListRenderer(final CaretHandler type)
	{
		
		this.owner= type;
		
	}
	
	
	@Override
	public Component getListCellRendererComponent(final JList list, final Object file, final int index, final boolean isSelected, final boolean cellHasFocus) 
	{
		
		final JLabel label = (JLabel)       
		super.getListCellRendererComponent(list, file, index, isSelected, cellHasFocus);
		label.setIcon(FileNames2.getFileIcon((File) file));
		label.setText(FileNames2.getDisplayName((File) file));
		return label;
		
	}
	
	
}
