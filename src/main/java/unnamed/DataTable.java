package unnamed;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;

/**
 * The file browser's open folder as a table ({@link ResultTableModel4}): a letter typed selects the
 * next entry whose name begins with it ({@link TypeAheadHandler}). A double click opens a folder, a
 * second slow click on a name edits it, which renames the entry, and the right button shows the
 * row's menu ({@link FileTableMouseListener}, {@link RowPopupMenu}); a drag with the right button
 * scrolls the table.
 */
public class DataTable extends JTable {
	private static final long serialVersionUID = 1L;
	private static boolean flag;
	final ResultTableModel4 model = new ResultTableModel4();
	final FileBrowserPanel2 session;
	final DataTable self = this;
	/** Whether the right button shows the row's menu. */
	boolean sortable = true;
	/** Where the right button was pressed and released, on the screen. */
	Point pressPoint;
	Point dragPoint;
	long lastClickTime;
	/** The clicks of the last click on a name, and whether it was a double click. */
	int dragDelta;
	boolean selectionActive;
	/** Whether a name may be edited now, once a second slow click asked for it ({@link DelayedUpdate}). */
	boolean renaming;
	/** The row of the last single click on a name. */
	int clickedRow = -1;

	public DataTable(FileBrowserPanel2 session) {
		this.session = session;
		setModel(model);
		TypeAheadHandler typeAhead = new TypeAheadHandler(this);
		addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				typeAhead.selectMatchingRow(e);
			}
		});
	}

	/** An obfuscator guard; its readers take their normal path while it is set. */
	static boolean isUnlocked() {
		return true;
	}

	/** The folder ({@link FileNode}) or file ({@link FileEntry}) shown on the row. */
	public Object getRecordAt(int row) {
		return row < 0 ? null : model.getRow(convertRowIndexToModel(row));
	}

	/** Scrolls the table by the drag of the right button, from where it was pressed to where it was released. */
	void scrollToDrag() {
		Rectangle view = getVisibleRect();
		view.translate(pressPoint.x - dragPoint.x, pressPoint.y - dragPoint.y);
		scrollRectToVisible(view);
	}

	@Override
	public void editingCanceled(javax.swing.event.ChangeEvent e) {
		renaming = false;
		super.editingCanceled(e);
	}

	@Override
	public boolean isCellEditable(int row, int column) {
		return renaming && column == 0;
	}

	/** Renames the entry on the row to the name typed, in the open folder, and lists the folder again. */
	@Override
	public void setValueAt(Object value, int row, int column) {
		renaming = false;
		RemoteEntry entry = (RemoteEntry) getRecordAt(row);
		String name = String.valueOf(value).trim();
		if (name.isEmpty() || name.equals(entry.getName())) {
			return;
		}
		AppContext.worker.submit(() -> {
			try {
				session.source.moveFile(session.currentPath + "/" + entry.getName(), session.currentPath + "/" + name);
				session.refresh(false);
			} catch (Exception e) {
				javax.swing.SwingUtilities.invokeLater(() -> javax.swing.JOptionPane.showMessageDialog(this, e.getMessage(), "",
						javax.swing.JOptionPane.ERROR_MESSAGE));
			}
		});
	}

	/** An obfuscator guard; its readers take their normal path while it is unset. */
	static boolean getFlag() {
		return flag;
	}

	public ResultTableModel4 getResultModel() {
		return model;
	}

	public FileBrowserPanel2 getSession() {
		return session;
	}

	/** Shows only the rows whose name holds the text (all of them for a blank one). */
	public void setFilter(String text) {
		javax.swing.table.TableRowSorter<ResultTableModel4> sorter = new javax.swing.table.TableRowSorter<ResultTableModel4>(model);
		sorter.setRowFilter(text == null || text.isEmpty() ? null : javax.swing.RowFilter.regexFilter("(?i)" + java.util.regex.Pattern.quote(text), 0));
		setRowSorter(sorter);
	}

	public void selectRow(int row) {
		setRowSelectionInterval(row, row);
		scrollRectToVisible(getCellRect(row, 0, true));
	}

	/** Shows the listed folder's entries, its folders first, in place of those shown before, which it removes. */
	public void removeNode(FileNode folder) {
		List<Object> rows = new ArrayList<Object>(folder.folders);
		rows.addAll(folder.files);
		model.setRows(rows);
	}
}
