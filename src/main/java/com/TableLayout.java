package com;

import java.awt.Component;

import info.clearthought.layout.TableLayoutConstraints;

/**
 * A table layout of the given column widths and row heights. A component added with a blank
 * cell name takes the next cell, row by row.
 */
public class TableLayout extends info.clearthought.layout.TableLayout {

	private int unnamed;

	public TableLayout(double[][] size) {
		super(size);
	}

	@Override
	public void addLayoutComponent(Component component, Object constraint) {
		if (constraint instanceof String && ((String) constraint).isBlank()) {
			int cell = unnamed++;
			constraint = new TableLayoutConstraints(cell % getNumColumn(), cell / getNumColumn() % getNumRow());
		}
		super.addLayoutComponent(component, constraint);
	}
}
