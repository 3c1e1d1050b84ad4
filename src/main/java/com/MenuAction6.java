package com;

import java.util.Collections;
import java.util.List;

/**
 * The columns of a file table: the number, the name, the size, the name as shown, the date and the
 * type of each file (see {@link FileTableCellRenderer}). Their names are hidden in this tree, so
 * each is blank.
 */
public interface MenuAction6 {
	List<String> DEFAULT_COLUMNS = Collections.nCopies(6, "");
}
