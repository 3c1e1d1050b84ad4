package unnamed;

import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTable;

/**
 * The table that shows the rows of an {@link ItemTableModel2}. In a completion popup it also tells
 * its {@link OverlayPanel} which row lies under the pointer, to lay its row overlay over it.
 */
public class ServerTable extends JTable implements ComponentLocator {
	private static final long serialVersionUID = 1L;

	/** The overlay of the row under the pointer. */
	private final JPanel rowOverlay = new JPanel();
	AutoCompleteDialog dialog;

	public ServerTable(ItemTableModel2 model) {
		super(model);
		rowOverlay.setOpaque(false);
	}

	/** A table with its column header, or without one. */
	public ServerTable(ItemTableModel2 model, boolean showHeader) {
		this(model);
		if (!showHeader) {
			setTableHeader(null);
		}
	}

	/** The popup that the table shows the choices of. */
	public void setDialog(AutoCompleteDialog dialog) {
		this.dialog = dialog;
	}

	public JComponent getHeaderComponent() {
		return rowOverlay;
	}

	@Override
	public Rectangle getBoundsAt(Point point) {
		int row = rowAtPoint(point);
		return row < 0 ? new Rectangle() : getCellRect(row, 0, true);
	}

	@Override
	public Component getComponent() {
		return rowOverlay;
	}
}
