/*
 * Orders files so that those for which FileNames2.sortsFirst holds lead. sortsSecond is checked
 * only when both files agree on sortsFirst. A case-insensitive name comparison breaks any
 * remaining ties.
 */
package com;

import java.io.File;
import java.io.Serializable;
import java.util.Comparator;

public class FileOrderComparator
implements Comparator<File>,
Serializable
{
	
	
	@Override
	public int compare(final File openFile, final File otherFile)
	{

		if (FileNames2.sortsFirst(openFile) && !FileNames2.sortsFirst(otherFile)) return -1;
		
		if (!FileNames2.sortsFirst(openFile) && FileNames2.sortsFirst(otherFile)) return 1;
		
		if (FileNames2.sortsSecond(openFile) && !FileNames2.sortsSecond(otherFile)) return -1;
		
		if (!FileNames2.sortsSecond(openFile) && FileNames2.sortsSecond(otherFile)) return 1;
		
		return openFile.getName().compareToIgnoreCase(otherFile.getName());
		
	}

	
}
