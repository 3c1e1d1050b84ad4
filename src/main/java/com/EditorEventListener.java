/*
 * Holds the value being edited for a ComponentCellEditor and decides which events start editing,
 * while any action or item event from the editing component stops editing through the editor.
 * stopEditing and cancelEditing notify the editor's listeners through static calls on
 * ComponentCellEditor, and subclasses override setValue and stopEditing to read and write the
 * edited value.
 */
package com;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.Serializable;
import java.util.EventObject;

/**
* Component to respond to cell editing events. Stops cell editing on action and item events.
* @param <T> type of the editor's value
*/

public class EditorEventListener<T> implements ActionListener, ItemListener, Serializable
{
	protected T value = null;
	final ComponentCellEditor editor;
	
	protected EditorEventListener(ComponentCellEditor editor)
	{
		super();
		this.editor = editor;
	}
 	 
	
	public T getValue()
	{
		
		return value;
	}
	
	public void setValue( T value )
	{
		this.value = value;
	}
	
	public boolean shouldStartEditing( EventObject event )
	{
		// A null event starts editing just as an action event does, so a caller with no event
		// always gets an editor.
		if( event == null || event instanceof ActionEvent )
		{
			return true;
		}
		else
		{
			if( event instanceof KeyEvent )
			{
				KeyEvent ke = (KeyEvent)event;
				return KeyBindings.editKey.matches( ke );
			}
			else if( event instanceof MouseEvent )
			{
				MouseEvent me = (MouseEvent)event;
				// A negative clickCountToStart turns off starting by mouse; with a value of 2, a
				// single click (count 1) is rejected and a double click starts editing.
				return editor.clickCountToStart >= 0 && me.getClickCount() >= editor.clickCountToStart;
			}
			else
			{
				return false;
			}
		}
	}
	
	public boolean isCellEditable( EventObject event )
	{
		return true;
	}
	
	public boolean stopEditing()
	{
		ComponentCellEditor.notifyStopped( editor );
		return true;
	}
	
	public void cancelEditing()
	{
		ComponentCellEditor.notifyCanceled( editor );
	}
	
	public void actionPerformed( ActionEvent e )
	{
		editor.stopCellEditing();
	}
	
	public void itemStateChanged( ItemEvent e )
	{
		editor.stopCellEditing();
	}
}
