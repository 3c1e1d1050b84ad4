package unnamed;

import javax.swing.table.DefaultTableCellRenderer;

/** A cell renderer that aligns its text as it is given ({@link javax.swing.SwingConstants}). */
class AlignedCellRenderer2 extends DefaultTableCellRenderer {
	private static final long serialVersionUID = 1L;

	AlignedCellRenderer2(int alignment) {
		setHorizontalAlignment(alignment);
	}
}
