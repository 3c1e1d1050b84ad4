package unnamed;

import javax.swing.JTable;

/** The table of a session's results, which its comparator ({@link EntryComparator}) sorts. Written from that caller; nothing creates one. */
public class ColumnTable extends JTable {
	private static final long serialVersionUID = 1L;
}
