package unnamed;

import java.io.File;

import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

/** The table of the recent files panel ({@link FileBrowserPanel}): a file opened goes to the front of the client's recent list. */
public class SettingsStore2 extends JTable {
	private static final long serialVersionUID = 1L;
	final ConfigPanel2 context;

	public SettingsStore2(ConfigPanel2 context) {
		this.context = context;
	}

	/** An obfuscator guard; the panel takes its normal path while it is unset. */
	static String[] loadStrings() {
		return null;
	}

	/** Puts the file at the front of the recent list, writes the settings and brings the client's views up to date. */
	public void addFile(File file, MainWindow2 window) {
		AppContext.getInstance().getSettings().getItems().moveToFront(file.getPath());
		AppContext.getInstance().reload();
	}

	public void clear() {
		clearSelection();
	}

	/** Draws the rows again. */
	public void refresh() {
		if (getRowCount() > 0) {
			((AbstractTableModel) getModel()).fireTableRowsUpdated(0, getRowCount() - 1);
		}
	}
}
