package unnamed;

import java.awt.Color;
import java.util.List;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;

/**
 * A headerless table that displays the ServerConfig entries of a RowIndex.
 */
public class ResultTable3 extends JTable {

	private static final long serialVersionUID = -547936371303904463L;

    /**
     * Constructs a new ResultTable3 for the given ResultsPanel and result data.
     * Sets up rendering, selection behavior, and interaction listeners.
     *
     * @param owner the ResultsPanel that owns this table.
     * @param resultData the RowIndex containing the entries to display.
     */
	ResultTable3(ResultsPanel owner, RowIndex resultData) {
		model = resultData;
		self = this;
		this.owner = owner;
		applyModel(model);
		setOpaque(false);
        {
            int shade = 200;
            setGridColor(new Color(shade, shade, shade));
        }
		setBorder(null);
		setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		setRowSorter(null);
		getColumnModel().getColumn(0).setMinWidth(30);
		
		new AlignedCellRenderer2(0);
		DataCellRenderer cell0renderer = new DataCellRenderer();
		getColumnModel().getColumn(0).setCellRenderer(cell0renderer);
		setRowHeight(20);
		self.getTableHeader().setVisible(false);
		self.setTableHeader(null);
		addMouseListener(new TableClickListener(this));
	}

    /**
     * Opens a ConnectionEditDialog for the ServerConfig in the selected row.
     */
    void openSelected() {
		int pos = convertRowIndexToModel(getSelectedRow());
		ServerConfig server = getModel().getRow(pos);
		new ConnectionEditDialog(owner, server, true);
	}

    /**
     * Sets the list of server entries to display in the table.
     *
     * @param series the new list of ServerConfig entries.
     */
	public void setEntries(List<ServerConfig> series) {
		model.setEntries(series);
	}
	RowIndex model;

    /**
     * Returns the data model backing this table.
     *
     * @return the RowIndex model currently used by this table.
     */
	@Override
	public RowIndex getModel() {
		return model;
	}

    /**
     * Applies a new model to this table and updates internal reference.
     *
     * @param modell the RowIndex model to use.
     */
	public void applyModel(RowIndex modell) {
		super.setModel(modell);
		model = modell;
	}
	ResultTable3 self;
	ResultsPanel owner;
}
