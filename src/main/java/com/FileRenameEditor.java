/*
 * Renames a File through the editor's text field: setValue decorates the field with a description
 * of the file, and stopEditing renames it within the same parent directory when the text differs.
 */
package com;

import java.io.File;

import javax.swing.text.JTextComponent;

public class FileRenameEditor extends EditorEventListener<File>
{
	final ConfigCellEditor owner;
	
	protected FileRenameEditor( ConfigCellEditor editor )
	{
		super( editor );
		this.owner = editor;
	}
	
	public void setValue( File value )
	{
		((TextInputField) ConfigCellEditor.readComponent( owner )).setLeadingComponent( new ComponentRegistry( FileArrays.describe( value ) ) );
		FileArrays.prepareEditor( (JTextComponent)ConfigCellEditor.readComponent( owner ), value );
		super.setValue( value );
	}
	
	public boolean stopEditing()
	{
		String name = ((TextInputField) ConfigCellEditor.readComponent( owner )).getText();
		if( !name.equals( value.getName() ) )
		{
			File newName = new File( value.getParent(), name );
			// If renameTo fails, value keeps the old File, but editing still stops as a commit.
			if( value.renameTo( newName ) )
			{
				value = newName;
			}
			return super.stopEditing();
		}
		else
		{
			// An unchanged name cancels rather than commits, yet still reports success.
			super.cancelEditing();
			return true;
		}
	}
}
