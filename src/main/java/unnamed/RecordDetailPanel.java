package unnamed;

import java.awt.BorderLayout;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

/**
 * A record's tab in a side panel ({@link SidePanel}): its name, description and priority in a
 * table that is not edited ({@link NonEditableTableModel}), whose menu copies the value selected
 * ({@link CopySelectedListener}) and where a left click clears the selection
 * ({@link SelectionClearListener}), beside its description, the split at two thirds
 * ({@link SplitPaneResizer}).
 */
public class RecordDetailPanel extends BasePanel {
	private static final long serialVersionUID = 1L;
	JTable table;
	private final ConfigEntry3 record;

	public RecordDetailPanel(ConfigEntry3 record) {
		super(new BorderLayout());
		this.record = record;
		table = new JTable(new NonEditableTableModel(this, new Object[][] { { record.getName() },
				{ record.getDescription() }, { String.valueOf(record.getPriority()) } }, new Object[] { "" }));
		JPopupMenu menu = new JPopupMenu();
		JMenuItem copy = new JMenuItem("");
		copy.setName("copy");
		copy.addActionListener(new CopySelectedListener(this));
		menu.add(copy);
		table.setComponentPopupMenu(menu);
		table.addMouseListener(new SelectionClearListener(this));
		JTextArea description = new JTextArea(record.getDescription());
		description.setEditable(false);
		description.setLineWrap(true);
		JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(table), new JScrollPane(description));
		add(split, BorderLayout.CENTER);
		SwingUtilities.invokeLater(new SplitPaneResizer(this, split));
	}

	public ConfigEntry3 getRecord() {
		return record;
	}
}
