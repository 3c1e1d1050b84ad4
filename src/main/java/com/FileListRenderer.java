/*
 * Renders a list cell by reusing this one label for every row. It copies the list's font, enabled
 * state, orientation and selection-aware foreground. An Icon value is shown as a bare icon, and
 * any other value as its text, with null shown as empty text. The cell is padded by an inset taken
 * from the list's UI. Subclasses call this method first and then overwrite the icon and text.
 */
package com;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.plaf.ListUI;

public class FileListRenderer
extends BaseLabel 
implements ListCellRenderer
{
	/**
	 * Set once by the static block and given to every instance as its component name.
	 */
	private final static String rendererName;
	
	
	public FileListRenderer()
	{
		setName(rendererName);
	}
	
	
	@Override
	public Component getListCellRendererComponent(final JList list, final Object value, final int index, final boolean isSelected, final boolean cellHasFocus)
	{
		
		setFont (list.getFont());
		setEnabled(list.isEnabled());
		setForeground(isSelected ? list.getSelectionForeground(): list.getForeground());
		
		if (value instanceof Icon)
		{
			setIcon((Icon) value);
			setText("");		
		}
		else
		{
			setIcon((Icon) null);
			setText((value == null)? "": value.toString());
		}
			
		final ListUI listUI = list.getUI();
		
		// The inset comes from the UI when it is a StyledListUI, and from Defaults3.cellInset
		// otherwise.
		final int offset = 
		(listUI instanceof StyledListUI) 
		? ((StyledListUI) listUI)
		  .getCellInset()
		: Defaults3.cellInset;
		  
		// With an inset of 3, the values are 5, then 5 with an icon or 7 without, then 5 and 7.
		setMargins
		(
			2 + offset,
			offset + (getIcon() != null ? 2: 4),
		    2 + offset, 
			4 + offset
		);
		
		setComponentOrientation(list.getComponentOrientation());
		
		// The list paints this same shared label for every row, so each property it reads must be
		// set again on every call.
		return this;
		
	}
	
	// XOR-decodes a stored string literal
	private static String newString(final String value)
	{
		
		final char[] array = value.toCharArray();
		
		int count = array.length;
		// Each character is XORed with 103 and a table entry chosen by index modulo 7, so the mask
		// repeats every seven characters.
		int key = 103;
		int index = 0;
		
		while (count > index)
		{
		
			array[index] ^= key
			
			^ (new int[]{76, 34, 55, 78, 29, 101, 100}[index % 7]);
			
			index++;
			
		}
		
		return new String(array).intern();
		
	}
	
	
	static
	{
		
		rendererName = newString("");
		
	}
	
	
}
