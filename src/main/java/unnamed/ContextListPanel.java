package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.util.ArrayList;

import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;

import guard.GuardException;

import net.miginfocom.swing.MigLayout;

public class ContextListPanel extends JPanel {

	private static final long serialVersionUID = 353535652664893587L;

	SortableTable table;

	EntryTableModel model;

	SessionPanel2 info;

	int selectedRow = -1;

	int lastRow = -1;

	boolean readOnly = false;

	SessionController host;

	ContextListPanel(boolean readOnly, SessionController host) {
		super();
		this.readOnly = readOnly;
		this.host = host;
		this.setOpaque(false);
		this.setBackground(AppContext.getInstance().getThemes().getCurrent().getBackgroundColor());
		this.setPreferredSize(new Dimension(10000, 10000));

		this.setLayout(new MigLayout(strings[3], strings[1], strings[7]));

		JPopupMenu tableMenu = new JPopupMenu();

		JMenuItem tableClean = new JMenuItem(strings[0]);

		tableClean.addActionListener(new TableCleanListener(this, host));

		tableMenu.add(tableClean);

		tableMenu.addSeparator();

		JMenuItem personality = new JMenuItem(strings[2]);

		SortableTable.getLabel();

		personality.addActionListener(new PersonalityListener(this));

		tableMenu.add(personality);

		JMenuItem removeFile = new JMenuItem(strings[9]);

		removeFile.addActionListener(new RemoveFileAction(this));

		tableMenu.add(removeFile);

		JMenuItem copyCol = new JMenuItem(strings[6]);

		copyCol.addActionListener(new CopyRowAction(this));

		tableMenu.add(copyCol);

		JMenuItem copyRow = new JMenuItem(strings[4]);

		copyRow.addActionListener(new CopyRowListener(this));

		tableMenu.add(copyRow);

		JMenuItem selectRow = new JMenuItem(strings[8]);

		selectRow.addActionListener(new SelectedRowListener(this));

		SortableTable entryTable = new SortableTable(readOnly);

		table = entryTable;

		table.setOpaque(false);

		table.getSelectionModel().addListSelectionListener(new TableSelectionListener4(this));

		entryTable.addMouseListener(new TablePopupListener2(this, copyCol,
				copyRow, tableMenu));

		JScrollPane scrollPane = new JScrollPane(entryTable);

		add(scrollPane, strings[5]);

		// -- reset the view port behavior

		scrollPane.setBackground(Color.blue);

		scrollPane.getViewport().setBackground(Color.blue);

		scrollPane.setOpaque(false);

		scrollPane.getViewport().setOpaque(false);

		scrollPane.addMouseListener(new ScrollPaneMouseListener(this));

		this.model = new EntryTableModel(readOnly);

		ArrayList<Row> initialRows = new ArrayList<Row>();

		model.replaceRows(initialRows, host.getState());

		table.setTableModel(model);

		this.register();

		if (GuardException.flag() != 0) {
			SortableTable.setLabel("");
		}

	}

	void register() {

		AppContext.dispatcher.submit(new NoOpTask(this));

	}

	void reset() {
	}

	// --- model operations

	void load(ArrayList<Row> rows, DataSource st) {
		model.replaceRows(rows, st);

		if (lastRow > -1) {
			int row = model.indexOfRow(lastRow);
			if (row > -1) {
				int vIdx = table.convertRowIndexToView(row);
				table.getSelectionModel().setSelectionInterval(vIdx, vIdx);
			}
		}
	}

	public SessionPanel2 getInfo() {
		return this.info;
	}

	public void setInfo(SessionPanel2 info) {
		this.info = info;
	}

	public SortableTable getTable() {
		return table;
	}

	public void setTable(SortableTable table) {
		this.table = table;
	}

	private final static String strings[];
	// decodes the string table
	static {
		String temp[] = new String[10];
		java.util.Arrays.fill(temp, "");
		int tempI = 0;
		String x = ""; //$NON-NLS-1$
		int n = x.length();
		char y = 4;
		int count = -1;
	pos583: while (true) {
			int z = 29;
			count++;
			String aChunk = x.substring(count, Math.min(count + y, x.length()));
			int mode = -1;
			do {
				char useChars[] = aChunk.toCharArray();
				for (int i = 0; i < useChars.length; i++) {
					char d;
					switch (i % 7) {
					case 0: // '\0'
						d = 'g';
						break;

					case 1:
						d = 'd';
						break;

					case 2:
						d = '2';
						break;

					case 3:
						d = 'p';
						break;

					case 4:
						d = 'P';
						break;

					case 5:
						d = '"';
						break;

					default:
						d = 'D';
						break;
					}
					useChars[i] = (char) (useChars[i] ^ (z ^ d));
				}

				String result = (new String(useChars)).intern();
				switch (mode) {
				case 0: // '\0'
					temp[tempI++] = result;
					if ((count += y) < n) {
						y = x.charAt(count);
						break;
					}
					break pos583;
				default:
					temp[tempI++] = result;
					if ((count += y) < n) {
						y = x.charAt(count);
						continue pos583;
					}
					x = "";
					n = x.length();
					y = 4;
					count = -1;
					break;
				}
				z = 11;
				count++;
				aChunk = x.substring(count, Math.min(count + y, x.length()));
				mode = 0;
			} while (true);
		}
		strings = temp;
	}

}
