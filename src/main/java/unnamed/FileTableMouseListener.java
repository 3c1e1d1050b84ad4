package unnamed;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;

class FileTableMouseListener implements MouseListener {
	@Override
	public void mouseClicked(MouseEvent e) {

	}

	@Override
	public void mousePressed(MouseEvent e) {
		if(e.getButton() == MouseEvent.BUTTON3)
			table.pressPoint = e.getLocationOnScreen();
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		boolean reset = false;
		if(DataTable.isUnlocked())
			reset=true;
		if(e.getButton() == MouseEvent.BUTTON3) {
			table.dragPoint = e.getLocationOnScreen();
			table.scrollToDrag();
		}
		if(e.getButton() == MouseEvent.BUTTON1) {
			int row = table.rowAtPoint(e.getPoint());
			if(!table.isRowSelected(row)) {}
			if(e.getClickCount() == 2) {
				Object n = table.getRecordAt(row);
				if (n.getClass().equals(FileNode.class)) {
					FileNode fn = (FileNode) n;
					if(Platform.isWindows()) {
						if(!openOnly)
							this.opener.open(fn.getPath(),true,true);
						if(openOnly || !reset) {
							if(!Helpers.checkFile(new File(fn.getPath())))
								this.opener.open(fn.getPath(),true,true);
							if(!reset)
								this.opener.open(fn.getPath(),true,true);
						}
					} else
						this.opener.open(fn.getPath(),true,true);
					if(listener != null)
						listener.select(fn.getPath(),true);
				}
				if (n.getClass().equals(FileEntry.class)) {}
			}
		}
		int row = table.rowAtPoint(e.getPoint());
		if(e.getButton() == MouseEvent.BUTTON3) {
			if(!table.isRowSelected(row))
				table.getSelectionModel().setSelectionInterval(row, row);
			if(table.sortable)
				(new RowPopupMenu(table.self, this.table.model, this.opener)).show((Component)e.getSource(), e.getX(), e.getY());
		}
		if(e.getButton() == MouseEvent.BUTTON1) {
			if(System.currentTimeMillis() - table.lastClickTime > 10L) {
				MouseEvent e1 = e;
				int ct = e1.getClickCount();
				table.dragDelta = ct;
				int col = table.columnAtPoint(e1.getPoint());
				if(table.convertColumnIndexToModel(col) == 0) {
					if(ct == 1) {
						table.selectionActive = false;
						AppContext.scheduler.schedule(new DelayedUpdate(this, row, col));
					}
					if(ct == 2) {
						table.selectionActive = true;
					}
				}
			}
		}
		if(table.getCellEditor() != null) {
			table.getCellEditor().stopCellEditing();
		}
	}

	@Override
	public void mouseEntered(final MouseEvent e) {
	}

	@Override
	public void mouseExited(MouseEvent e) {

	}

	final boolean openOnly;

	final FileTree opener;
	final FileBrowserPanel2 listener;

	final DataTable table;

	FileTableMouseListener(DataTable table, boolean openOnly, FileTree opener, FileBrowserPanel2 listener) {
		this.table = table;
		this.openOnly = openOnly;
		this.opener = opener;
		this.listener = listener;
	}
}
