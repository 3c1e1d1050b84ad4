/*
 * Renders a file-table cell by choosing content from the column's identifier. The base renderer
 * first applies colours and selection. The matching branch then sets icon, text and alignment: a
 * right-aligned 1-based row number, the file icon with its display name, detail text, formatted
 * name, info text or extra text. Identifiers are decoded once into columnIds by the static block.
 * A column that matches none of them keeps the base renderer's output.
 */
package com;

import java.awt.Component;
import java.io.File;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

public class FileTableCellRenderer
extends DefaultTableCellRenderer
{
	
	static
	{
		
		final String[] data = new String[6];
		java.util.Arrays.fill(data, "");
		
		// The first call fills slots from 0 and returns the next free slot. The second call starts
		// from that slot, so the two packed literals together fill the six-entry array.
		final int count = unpack(data, 0, "", 49, 114);
		unpack(data, count, "", 36, 52);
		
		columnIds = data;
		
	}
	
	
	private static final String[] columnIds;
	
	
	@Override
	public Component getTableCellRendererComponent(final JTable table, final Object value, final boolean isSelected, final boolean hasFocus, final int row, final int column)
	{
		
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		
		// Every cell value must be a File and every column identifier a String; anything else
		// throws ClassCastException.
		final File file = (File) value;
		
		final String string = (String)   
		table.getColumnModel().getColumn(column).getIdentifier();
		
		// The detail and formatted-name columns show empty text unless FileNames2.hasDetails holds
		// for the file.
		final boolean hasDetails = 
		FileNames2.hasDetails(file);
		
		if (string.equals(columnIds[3]))
		{
			
			setIcon(null);
			// Row indexes start at 0, so the first row shows 1.
			setText((row + 1) + "");
			setHorizontalAlignment(SwingConstants.TRAILING);
			
		}
		
		if (string.equals(columnIds[4]))
		{

			setIcon(FileNames2.getFileIcon(file));
			setText(FileNames2.getDisplayName(file));
			setHorizontalAlignment(SwingConstants.LEADING);
	
		}
		
		if (string.equals(columnIds[1]))
		{
			
			setIcon(null);
			setText(hasDetails? FileNames2.getDetailText(file): "");
			setHorizontalAlignment(SwingConstants.LEADING);

		}
		
		if (string.equals(columnIds[5]))
		{
			
			
			setIcon(null);
			setText(hasDetails? (FileNames2.formatName(file.getName(), true)): "");
			setHorizontalAlignment(SwingConstants.LEADING);
			
		}
		
		if (string.equals(columnIds[2]))
		{
			
			setIcon(null);
			setText(FileNames2.getInfoText(file));
			setHorizontalAlignment(SwingConstants.LEADING);
			
		}
		
		if (string.equals(columnIds[0]))
		{
		
			setIcon(null);
			setText(FileNames2.getExtraText(file));
			setHorizontalAlignment(SwingConstants.LEADING);
			
		}
		
		return this;
		
	}
	
	
	// splits a packed literal into length-prefixed parts, decodes them into data and returns the next free slot
	private static int unpack(final String[] data, int count, final String packed, int length, final int key)
	{
		
		// Starting at -1 makes the first part begin at 0. For example, with length 49 the first
		// part covers characters 0 to 48. Character 49 is then read as the next part's length, and
		// that part starts at 50.
		int index = -1;
		
		while (true)
		{
			
			index++;
			data[count++] = newString(packed.substring(index, Math.min(index + length, packed.length())), key);
			
			// The loop stops once the index passes the end of the string. Math.min shortens a
			// final part that runs past the end.
			if ((index += length) < packed.length()) length = packed.charAt(index);
			else return count;
			
		}
		
	}
	
	
	// XOR-decodes a stored string literal
	private static String newString(final String value, final int key)
	{
		
		final char[] array = value.toCharArray();
		
		for (int index = 0; index < array.length; index++)
		
			array[index] ^= key ^ (new int[]{120, 81, 107, 42, 119, 75, 81}[index % 7]);
		
		return new String(array).intern();
		
	}
	
	
}
