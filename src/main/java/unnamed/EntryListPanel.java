package unnamed;

import java.awt.BorderLayout;
import java.awt.Window;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * A list of hosts whose probes are drawn ({@link ModelTable} over {@link EntryListModel}, rows of
 * {@link ItemRecord}): a double click makes a row's host the one chosen ({@link RowDoubleClickListener2});
 * its button takes the selected host out of the list, once asked
 * ({@link RemoveRowListener}). The client's menu opens it over the saved servers' hosts ({@link #open}).
 */
public class EntryListPanel extends JPanel {
	private static final long serialVersionUID = 1L;
	final EntryListModel listModel;
	final ModelTable table;
	final JButton removeButton = new JButton("");

	public EntryListPanel(ArrayList<ItemRecord> entries) {
		super(new BorderLayout());
		listModel = new EntryListModel(entries);
		table = new ModelTable(this, listModel);
		add(new JScrollPane(table), BorderLayout.CENTER);
		removeButton.setName("remove");
		removeButton.addActionListener(new RemoveRowListener(this));
		add(removeButton, BorderLayout.SOUTH);
		renumber();
	}

	/** Takes the hosts of the name out of the list. */
	void removeByName(String name) {
		listModel.entries.removeIf(entry -> name.equals(entry.getName()));
		renumber();
		listModel.fireTableDataChanged();
	}

	/** Gives each host its place in the list. */
	private void renumber() {
		for (int i = 0; i < listModel.entries.size(); i++) {
			listModel.entries.get(i).setCount(i);
		}
	}

	/** Opens a list of the saved servers' hosts ({@link ResultStore}), each with no probes yet, over the window. */
	public static void open(Window owner) {
		ArrayList<ItemRecord> entries = new ArrayList<>();
		for (ServerConfig server : AppContext.getInstance().getResultStore().getEntries()) {
			ItemRecord entry = new ItemRecord();
			entry.setName(server.getHost());
			entry.setContent(new DataSource());
			entries.add(entry);
		}
		JDialog dialog = new JDialog(owner);
		dialog.setName("hosts");
		dialog.setContentPane(new EntryListPanel(entries));
		dialog.setSize(480, 300);
		dialog.setLocationRelativeTo(owner);
		dialog.setVisible(true);
	}
}
