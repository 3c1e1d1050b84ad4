/*
 * Keeps the base cell styling but replaces the icon with the file's icon. The text becomes the
 * display name, formatted by the name option that FileSettings.getNameOption reads from the owner.
 * Each value must be a File.
 */
package com;

import java.awt.Component;
import java.io.File;

import javax.swing.JList;

class IconListRenderer
extends FileListRenderer
{
	
	final FileSettings owner;
	
	IconListRenderer(final FileSettings type)
	{
		
		this.owner = type;
		
	}
	
	
	@Override
	public Component getListCellRendererComponent(final JList list, final Object value, final int index, final boolean isSelected, final boolean hasFocus) 
	{
		 
		final BaseLabel listCellRendererComponent = (BaseLabel) 
		super.getListCellRendererComponent(list, value, index, isSelected, hasFocus);
		 final File file = (File) value;
		 listCellRendererComponent.setIcon(FileNames2.getFileIcon(file));
		 listCellRendererComponent.setText(
		 FileNames2.formatName(FileNames2.getDisplayName(file), FileSettings.getNameOption(owner)));
		 return listCellRendererComponent;
		 
	}
	
	
}
