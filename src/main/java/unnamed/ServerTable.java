package unnamed;

import javax.swing.JTable;

/** The table that shows the rows of an {@link ItemTableModel2}. */
public class ServerTable extends JTable {
	private static final long serialVersionUID = 1L;

	public ServerTable(ItemTableModel2 model) {
		super(model);
	}
}
