/*
 * Draws each file entry as a composite cell of icon, title, size and subtitle labels laid out by
 * TileLayout. The cell is a wide tile when the list's sort order is tiles and a square thumbnail
 * otherwise. Rendering reads the entry's icon and, under the entry's lock, submits a ThumbnailTask
 * when no icon is loaded and no load is pending, so a later repaint can show the result. The text
 * comes from a LabelEntry built from the file and the icon's description, and size and subtitle
 * appear only in tile view.
 */
package com;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Rectangle;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.SwingConstants;

public class TileCellRenderer
extends FileListRenderer
{
	
	static
	{
		
		propertyNames = unpack("", 7);
		// Tiles are 220 by 65 pixels and thumbnails 90 by 90. applyCellSizes gives one of these to
		// the list as its fixed cell size.
		tileSize = new Dimension(220, 65);
		thumbSize = new Dimension(90, 90);
		tileInsets = new Insets(6, 6, 5, 8);
		listInsets = new Insets(5, 5, 8, 5);
		
	}
	
	
	public static final Dimension tileSize;
	public static final Dimension thumbSize;
	
	public static final Insets tileInsets;
	public static final Insets listInsets;
	
	private static final String[] propertyNames;
	
	
	/**
	 * The list supplies the view mode and the suppressed-text index, and it is passed to each
	 * thumbnail task.
	 */
	protected FileList list;
	protected BaseLabel iconLabel;
	protected BaseLabel textLabel;
	protected BaseLabel subtitleLabel;
	protected BaseLabel sizeLabel;
	
	
	public TileCellRenderer(final FileList list)
	{
		
		this.list = list;
	
		iconLabel = new BaseLabel();
		iconLabel.setHorizontalAlignment(SwingConstants.CENTER);
		iconLabel.setPreferredSize(new Dimension(54, 54));
		
		textLabel = new BaseLabel();
		textLabel.setFont(
		textLabel.getFont().deriveFont(Font.PLAIN));
		textLabel.setForeground(Color.BLACK);
		textLabel.setVerticalAlignment(SwingConstants.CENTER);
		
		sizeLabel = new BaseLabel(10);
		sizeLabel.setFont(sizeLabel.getFont().deriveFont(Font.PLAIN));
		sizeLabel.setForeground(Color.GRAY);
		
		subtitleLabel = new BaseLabel(10);
		subtitleLabel.setFont(subtitleLabel.getFont().deriveFont(Font.PLAIN));
		subtitleLabel.setForeground(new Color(49, 77, 179));
		
		setLayout(new TileLayout(this));
		
		add(iconLabel);
		add(textLabel);
		add(sizeLabel);
		add(subtitleLabel);
		
		// These listeners, keyed by the two decoded property names, receive the renderer and the
		// list when the list's enabled state or orientation changes.
		list.addPropertyChangeListener(propertyNames[0], new EnabledStateListener(this, list));
		list.addPropertyChangeListener(propertyNames[1], new OrientationChangeListener(this, list));
		
		applyCellSizes();
		
	}
	
	
	public Rectangle getLayoutBounds() 
	{
		return ((TileLayout) getLayout()).getCellBounds();
	}
	
	
	/**
	 * Fixed cell sizes follow the view mode only when this runs. It must therefore be called again
	 * whenever the sort order switches between tiles and any other view.
	 */
	public void applyCellSizes()
	{
		
		if (isTilesView())
		{
		
			textLabel.setHorizontalAlignment(SwingConstants.LEADING);
			list.setFixedCellWidth (tileSize.width);
			list.setFixedCellHeight(tileSize.height);
			
		}
		else
		{
			
			textLabel.setHorizontalAlignment(SwingConstants.CENTER);
			list.setFixedCellWidth (thumbSize.width);
			list.setFixedCellHeight(thumbSize.height);
			
		}
		
	}
	
	
	public JLabel getIconLabel()
	{
		
		return iconLabel;
		
	}
	

	public JLabel getTextLabel()
	{
		
		return textLabel;
		
	}
	

	public JLabel getSubtitleLabel()
	{
		
		return subtitleLabel;
		
	}
	
	
	public JLabel getSizeLabel() 
	{
		
		return sizeLabel;
		
	}
	
	
	@Override
	public Component getListCellRendererComponent
	(
		final JList jList,
		final Object value,
		final int index,
		final boolean isSelected,
		final boolean cellHasFocus
	)
	{
		
		// Passing an empty string instead of the entry lets the base class apply colours, font and
		// margins while clearing its icon and setting empty text.
		super.getListCellRendererComponent(jList, "", index, isSelected, cellHasFocus);
		
		final FileEntry2 entry = (FileEntry2) value;
		final File file = entry.getFile();
		
		// These margins replace the ones the base call just set.
		setMarginInsets(isTilesView()? tileInsets: listInsets);
		
		String string = null;
		
		if (iconLabel.isEnabled())
		{
			
			// Testing and submitting under the entry's lock keeps the loaded and pending flags
			// from changing between the check and the submit.
			synchronized (entry.getLock())
			{
			
				if (!entry.isIconLoaded())
				{
				
					if (!entry.isLoadPending()) 
						
						ThumbnailTask.submit(list, entry, false);
					
				}
				
			}
			
			// The icon can still be null while loading. The description then stays null and the
			// label entry is built without one.
			final ImageIcon icon = entry.getIcon();
			iconLabel.setIcon(icon);
			string = icon == null ? null: icon.getDescription();
			
		}
		else
		{	
			
			// When disabled, a task flagged true is submitted whenever no load is pending, even if
			// an icon is already loaded, and the entry's disabled icon is shown.
			synchronized (entry.getLock()){
			
			if (!entry.isLoadPending()) ThumbnailTask.submit(list, entry, true);}
			
			iconLabel.setDisabledIcon(entry.getDisabledIcon());
			
		}
		
		// the cell at this index is drawn without any text
		if (list.getSuppressedTextIndex() != index)
		{
			
			// In tile view the size label takes the entry's key and the subtitle label its
			// subtitle or null. Other views clear both labels.
			final LabelEntry labelEntry = FileNames2.createLabelEntry(file, string);
		
			textLabel.setText(labelEntry.getTitle());
			
			if (isTilesView())
			{
				
				sizeLabel.setText(labelEntry.getKey());
				
				if (labelEntry.getSubtitle() != null)
				{
					
					subtitleLabel.setText(labelEntry.getSubtitle());
					
				}
				else subtitleLabel.setText(null);
				
			}
			else
			{
				
				sizeLabel.setText(null);
				subtitleLabel.setText(null);
				
			}
			
		}
		else
		{
			
			// All three text labels are cleared, but the icon set above stays.
			textLabel.setText(null);
			sizeLabel.setText(null);
			subtitleLabel.setText(null);
			
		}
		
		return this;
		
	}
	
	
	protected boolean isTilesView()
	{
		
		return list.getSortOrder().equals(SortOrder2.tiles);
		
	}
	
	
	// splits a packed literal into length-prefixed parts and decodes each of them
	private static String[] unpack(final String packed, int length)
	{
		
		// The result holds two names, so the packed literal may contain at most two parts.
		final String[] data = new String[2];
		java.util.Arrays.fill(data, "");
		int count = 0;
		int index = -1;
		
		while (true)
		{
			
			index++;
			data[count++] = newString(packed.substring(index, Math.min(index + length, packed.length())));
			
			if ((index += length) < packed.length()) length = packed.charAt(index);
			else return data;
			
		}
		
	}
	
	
	// XOR-decodes a stored string literal
	private static String newString(final String value)
	{
		
		final char[] array = value.toCharArray();
		
		// Each character is XORed with 76 and a table entry picked by index modulo 7, so the mask
		// repeats every seven characters.
		for (int index = 0; index < array.length; index++)
		
			array[index] ^= 76 ^ (new int[]{60, 113, 31, 5, 47, 60, 118}[index % 7]);
		
		return new String(array).intern();
		
	}
	
	
}
