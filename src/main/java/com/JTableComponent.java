package com;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/** A table that can stripe its rows, stop its editing, and select a row with or without scrolling to it. */
public class JTableComponent extends JTable {
	private static final Color STRIPE = new Color(245, 245, 245);
	private int iconSize = 16;
	private boolean rowStriping;

	public void setIconSize(int iconSize) {
		this.iconSize = iconSize;
	}

	public void setRowStriping(boolean rowStriping) {
		this.rowStriping = rowStriping;
		repaint();
	}

	@Override
	public Component prepareRenderer(TableCellRenderer renderer, int row, int column) {
		Component component = super.prepareRenderer(renderer, row, column);
		if (!isRowSelected(row)) {
			component.setBackground(rowStriping && row % 2 == 1 ? STRIPE : getBackground());
		}
		return component;
	}

	/** Ends the editing under way, if any, keeping what was typed. */
	public void stopEditing() {
		if (getCellEditor() != null) {
			getCellEditor().stopCellEditing();
		}
	}

	/** Selects the row alone (none for -1), scrolling it into view when asked. */
	public void selectRow(int row, boolean scroll) {
		if (row < 0) {
			clearSelection();
			return;
		}
		setRowSelectionInterval(row, row);
		if (scroll) {
			scrollRectToVisible(getCellRect(row, 0, true));
		}
	}

	public void addSelectedRow(int row) {
		addRowSelectionInterval(row, row);
	}

	/** The obfuscator's guard flag that the header UIs read: true on the normal path. */
	private static boolean flag = true;

	public static boolean readFlag() {
		return flag;
	}

	public static boolean peekFlag() {
		return !flag;
	}

	public static void writeFlag(boolean value) {
		flag = value;
	}

	public static boolean isTrailingEdge() {
		return !flag;
	}
}
