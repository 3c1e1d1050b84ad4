package com;

import java.awt.Point;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicTableUI;

/**
 * A table's look that follows the cell under the pointer ({@link HoverTrackingListener}) and tells its
 * renderer ({@link ComponentRenderer}, the table's client property {@link #RENDERER}, if it has one)
 * of each change, as the styled list's look does ({@link StyledListUI}). Written from that listener.
 */
public class TableHolder extends BasicTableUI {
	/** The client property of a table under which its hover renderer stands. */
	public static final String RENDERER = "TableHolder.renderer";

	/** The column (x) and row (y) under the pointer, none outside the cells. */
	Point hoverCell;
	private HoverTrackingListener hover;

	public static ComponentUI createUI(JComponent table) {
		return new TableHolder();
	}

	@Override
	public void installUI(JComponent component) {
		super.installUI(component);
		hover = new HoverTrackingListener(this);
		table.addMouseListener(hover);
		table.addMouseMotionListener(hover);
	}

	@Override
	public void uninstallUI(JComponent component) {
		table.removeMouseListener(hover);
		table.removeMouseMotionListener(hover);
		super.uninstallUI(component);
	}

	ComponentRenderer getRenderer() {
		return (ComponentRenderer) table.getClientProperty(RENDERER);
	}

	static JTable getTarget(TableHolder holder) {
		return holder.table;
	}

	static JTable getColumnView(TableHolder holder) {
		return holder.table;
	}

	static JTable getRowView(TableHolder holder) {
		return holder.table;
	}
}
