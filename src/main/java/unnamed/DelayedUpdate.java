package unnamed;

/**
 * A single click on a name in the file browser's table ({@link FileTableMouseListener}): once the
 * desktop's double-click time has passed with no second click, a click on the name clicked before
 * edits it, which renames the entry ({@link DataTable#setValueAt}).
 */
class DelayedUpdate implements Runnable {
	final FileTableMouseListener owner;
	final int row;
	final int column;

	DelayedUpdate(FileTableMouseListener owner, int row, int column) {
		this.owner = owner;
		this.row = row;
		this.column = column;
	}

	@Override
	public void run() {
		Object interval = java.awt.Toolkit.getDefaultToolkit().getDesktopProperty("awt.multiClickInterval");
		javax.swing.Timer timer = new javax.swing.Timer(interval instanceof Integer ? (Integer) interval : 500, e -> {
			DataTable table = owner.table;
			if (!table.selectionActive && table.clickedRow == row && row >= 0) {
				table.renaming = true;
				table.editCellAt(row, column);
				table.clickedRow = -1;
			} else {
				table.clickedRow = table.selectionActive ? -1 : row;
			}
		});
		timer.setRepeats(false);
		timer.start();
	}
}
