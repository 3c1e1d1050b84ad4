package unnamed;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/** Draws a saved server's row: its name, and where it goes. */
class DataCellRenderer extends DefaultTableCellRenderer {
	private static final long serialVersionUID = 1L;

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean selected, boolean focused,
			int row, int column) {
		ServerConfig server = (ServerConfig) value;
		String text = server.getName() + "  " + server.getUser() + "@" + server.getHost() + ":" + server.getPort();
		return super.getTableCellRendererComponent(table, text, selected, focused, row, column);
	}
}
