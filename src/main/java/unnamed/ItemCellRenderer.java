package unnamed;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

/** Draws a completion's item in its list: its title and icon, at a fixed width where one is set. */
public class ItemCellRenderer extends JLabel implements ListCellRenderer<ListItem> {
	private static final long serialVersionUID = 1L;

	/** The width of every cell; -1: each takes its own. */
	private int fixedWidth = -1;

	public ItemCellRenderer() {
		setOpaque(true);
	}

	public void setFixedWidth(int fixedWidth) {
		this.fixedWidth = fixedWidth;
	}

	@Override
	public Component getListCellRendererComponent(JList<? extends ListItem> list, ListItem item, int index,
			boolean selected, boolean focused) {
		setText(item.getTitle());
		setIcon(item.getIcon());
		setBackground(selected ? list.getSelectionBackground() : list.getBackground());
		setForeground(selected ? list.getSelectionForeground() : list.getForeground());
		return this;
	}

	@Override
	public Dimension getPreferredSize() {
		Dimension size = super.getPreferredSize();
		if (fixedWidth > 0) {
			size.width = fixedWidth;
		}
		return size;
	}
}
