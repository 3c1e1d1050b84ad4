package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;

/**
 * The file browser's open folder as a table ({@link ResultTableModel4}): a letter typed selects the
 * next entry whose name begins with it ({@link TypeAheadHandler}).
 */
public class DataTable extends JTable {
	private static final long serialVersionUID = 1L;
	private static boolean flag;
	final ResultTableModel4 model = new ResultTableModel4();
	final FileBrowserPanel2 session;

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
