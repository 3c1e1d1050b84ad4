package unnamed;

import java.awt.BorderLayout;

import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JPanel;

/**
 * A table of results: a press clears its selection and a right click opens its menu
 * ({@link PopupMouseListener}). Nothing of the tree makes one.
 */
public class ResultsPanel3 extends JPanel {
	private static final long serialVersionUID = 1L;

	/** The table, with its menu. */
	public static class ResultsTable extends JTable {
		private static final long serialVersionUID = 1L;
		private final JPopupMenu popupMenu = new JPopupMenu();

		public JPopupMenu getPopupMenu() {
			return popupMenu;
		}
	}

	final ResultsTable panel = new ResultsTable();

	public ResultsPanel3() {
		super(new BorderLayout());
		add(new JScrollPane(panel));
		panel.addMouseListener(new PopupMouseListener(this));
	}
}
