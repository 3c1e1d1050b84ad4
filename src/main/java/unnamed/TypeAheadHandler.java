/*
 * Moves a DataTable's selection to the next row whose name starts with the typed character,
 * ignoring case. The search starts just below the selected view row, or at row 0 when nothing is
 * selected, and wraps to the top if nothing below matches. FileEntry rows match on file name,
 * FileNode rows on display name, and other rows never match.
 */
package unnamed;

import java.awt.event.KeyEvent;

public class TypeAheadHandler 
{
	DataTable table;

	TypeAheadHandler ( DataTable tbl)
	{
		this.table=tbl;
	}
	
		
	public void selectMatchingRow(KeyEvent e) 
	{		
		DataTable.getFlag();

		// Any held modifier key makes the keystroke ignored, so a capital letter typed with Shift
		// does nothing.
		if ( e.getModifiers() > 0 )
			return;
	

		String name=e.getKeyChar()+"";
		
		//finds the closest matching text based on the keychar sequence;
		
		name=name.toLowerCase();
		
		ResultTableModel4 model=table.getResultModel();
		
		if ( name.length() == 1 )
		{	
			boolean matchingRowFound=false;
			
			int max=table.getRowCount();

			
			//look for a prefix match below the current selection
			
			for ( int line=table.getSelectedRow()+1; line < max; line++ )
			{
				Object row=model.getRow(table.convertRowIndexToModel(line));
				String group="";

				boolean isEntry=row.getClass().equals(FileEntry.class);
				
				if (isEntry)
				{
					group=((FileEntry)row).getFileName();
				}

				if ( row.getClass().equals(FileNode.class))
				{
					group=((FileNode)row).getDisplayName();
				}
				
				group=group.toLowerCase();
				
				if ( group.startsWith(name) ) 
				{
					matchingRowFound=true;

					table.selectRow(line);
					
					break;
					
				}
			}
			
			// Example: with rows alpha, beta, apple, row 2 selected and the key a, nothing matches
			// below row 2, so the pass from the top selects row 0.
			if ( matchingRowFound)
				return;
			
			//wrap around and search from the top
			
			for ( int line=0; line < max; line++ )
			{
				Object row=model.getRow(table.convertRowIndexToModel(line));
				String group="";

				if ( row.getClass().equals(FileEntry.class))
				{
					group=((FileEntry)row).getFileName();
				}

				if ( row.getClass().equals(FileNode.class))
				{
					group=((FileNode)row).getDisplayName();
				}
				
				group=group.toLowerCase();
				
				if ( group.startsWith(name) ) 
				{
					table.selectRow(line);
					
					break;
					
				}
			}
		}

	}

}
